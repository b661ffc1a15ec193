/*
 * Handles a Unity banner's callbacks. Only a load failure does anything, and only when the
 * fallback flag is set, in which case it swaps in a StartApp banner.
 */
package app.ads

import android.app.Activity
import android.widget.LinearLayout
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.ads.banner.BannerBase
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView

class BannerAdListener(
    private val fallbackEnabled: Boolean,
    private val container: LinearLayout,
    private val activity: Activity
) : BannerView.IListener {
    override fun onBannerLoaded(bannerView: BannerView) {
    }

    override fun onBannerFailedToLoad(bannerView: BannerView, bannerErrorInfo: BannerErrorInfo) {
        // All children are removed, including the failed Unity view, so the container ends up
        // holding only the StartApp banner.
        if (fallbackEnabled) {
            container.removeAllViews()
            val banner: BannerBase = Banner(activity)
            banner.loadAd()
            container.addView(banner)
        }
    }

    override fun onBannerClick(bannerView: BannerView) {
    }

    override fun onBannerLeftApplication(bannerView: BannerView) {
    }
}
