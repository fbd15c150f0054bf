// Stand-in for the Narayan ads library's banner view: no banner ad is ever available, so it stays empty.
package com.ads.narayan.ads.bannerAds;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class NarayanBannerAdView extends FrameLayout {
    public NarayanBannerAdView(Context context) {
        super(context);
    }

    public NarayanBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void c(Activity activity, String adUnitId) {
        Log.d("NarayanBannerAdView", "no banner ad available for " + adUnitId);
    }
}
