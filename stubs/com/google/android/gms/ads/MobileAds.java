// Stand-in for the Google Mobile Ads SDK (no ad service here): initialization answers on the main
// looper, like every stand-in load.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        answer(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    /** Every stand-in load answers later on the main looper, as the real SDK does. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
