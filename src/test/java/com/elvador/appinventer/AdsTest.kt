/*
 * Tests the ad manager through a MainActivity built by Robolectric: a stored custom banner placed
 * in a slot and clicked, how interstitial shows split between Unity and StartApp when both are
 * enabled, and the countdown ad dialog that comes before a slug opens in the player. Each test
 * stores its ad settings on the app before it builds the activity.
 */
package com.elvador.appinventer

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.player.AdFragment
import com.elvador.appinventer.activities.MainActivity
import com.startapp.sdk.adsbase.StartAppAd
import com.unity3d.ads.UnityAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AdsTest : AppTest() {
    /**
     * setup() takes the activity through create, start and resume, so its view model and ad
     * manager exist when a test reads them.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun customBannerFromStoredSettingsOpensItsLink() {
        app.storeAd(enabled = false, ad1 = true)
        val activity = main()
        val slot = LinearLayout(activity)
        activity.mainViewModel.adsManager.showBanner(activity, slot)
        // The banner is read as the slot's first child, so showBanner must add an ImageView at
        // index 0 or this cast fails.
        val banner = slot.getChildAt(0) as ImageView
        banner.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(server.baseUrl() + "banner-link", opened.dataString)
    }

    @Test
    fun interstitialCountAndFallback() {
        app.storeAd(enabled = false)
        app.storeAds(enabled = true, ad2 = true, ad4 = true)
        // fill is a static flag, so it is set back to false at the end of the test so that the
        // next test does not start with it set.
        UnityAds.fill = true
        StartAppAd.showRequests = 0
        val activity = main()
        val ads = activity.mainViewModel.adsManager
        repeat(3) { ads.showInterstitial(activity) }
        // Unity serves the first two completed shows, StartApp the third.
        assertEquals(2, ads.showCount)
        assertEquals(1, StartAppAd.showRequests)
        UnityAds.fill = false
    }

    @Test
    fun adDialogCountsDownThenTheSlugOpens() {
        app.storeAd(enabled = true)
        val activity = main()
        activity.openSlugInPlayer("sport-one")
        // A condition that is never true just runs the looper for 500 ms, which lets the ad
        // fragment and its dialog appear.
        waitFor(500) { false }
        val ad = activity.supportFragmentManager.findFragmentByTag("ad") as AdFragment
        // While the ad is up, no channel fragment has been opened yet.
        assertEquals(null, activity.getCurrentChannelFragment())
        val dialog = ShadowDialog.getLatestDialog()
        val close = dialog.findViewById<View>(R.id.button_close_ad)!!
        val timer = dialog.findViewById<android.widget.TextView>(R.id.timer_txt)!!
        assertEquals(View.GONE, close.visibility)
        // The stored ad's 2500 ms count down in whole seconds.
        assertEquals("2", timer.text.toString())
        // Moving the main looper's clock by one second drops the shown count from 2 to 1; two more
        // seconds run past the end, and then the close button shows.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals("1", timer.text.toString())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        waitFor { activity.getCurrentChannelFragment() != null }
        assertFalse(ad.isAdded)
    }
}
