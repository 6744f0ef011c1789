// Stand-in for the Google Mobile Ads SDK banner: a load answers with a blank ad; nothing is drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private ResponseInfo responseInfo;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        MobileAds.answer(() -> responseInfo = new ResponseInfo());
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
