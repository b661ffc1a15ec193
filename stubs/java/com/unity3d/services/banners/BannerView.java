// Stand-in for the Unity Ads banner view (an ad service): load() reports "no ad" unless a test set
// UnityAds.fill.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import com.unity3d.ads.UnityAds;

public class BannerView extends FrameLayout {
    public final String placementId;
    public final UnityBannerSize size;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * This stub calls the listener before load returns, whereas Unity's banner answers only after
     * its network request completes.
     */
    public void load() {
        if (listener == null) return;
        if (UnityAds.fill) listener.onBannerLoaded(this);
        else listener.onBannerFailedToLoad(this, new BannerErrorInfo("No ad"));
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerClick(BannerView bannerView);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
