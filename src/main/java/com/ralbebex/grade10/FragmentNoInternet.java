package com.ralbebex.grade10;

/**
 * The no-connection screen that the national list opens.
 */
public class FragmentNoInternet extends NoInternet {
}
