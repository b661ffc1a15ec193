// Stand-in for StartApp's banner views (an ad service): an empty frame, filled only when a test
// sets StartAppAd.fill.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.startapp.sdk.adsbase.StartAppAd;

public abstract class BannerBase extends FrameLayout {
    public boolean loaded = false;

    protected BannerBase(Context context) {
        super(context);
    }

    public void loadAd() {
        loaded = StartAppAd.fill;
    }
}
