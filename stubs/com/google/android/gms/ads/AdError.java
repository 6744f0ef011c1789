// Stand-in for the Google Mobile Ads SDK; no error is ever made.
package com.google.android.gms.ads;

public class AdError {
}
