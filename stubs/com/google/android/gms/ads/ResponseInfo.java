// Stand-in for the Google Mobile Ads SDK: present once a banner has loaded.
package com.google.android.gms.ads;

public class ResponseInfo {
}
