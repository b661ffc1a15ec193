/*
 * Checks how the dependency graph is scoped. The app has subscribed to a messaging topic before
 * any activity exists. The ViewModels of one activity share a single ad manager, while two
 * activities each get their own.
 */
package com.elvador.appinventer

import com.elvador.appinventer.activities.MainActivity
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class DiGraphTest : AppTest() {
    @Test
    fun appSubscribesAndTheGraphMakesTheViewModels() {
        // The topic is checked before any activity is built, so the subscription must happen while
        // the application itself is set up.
        assertTrue("latestVersion" in FirebaseMessaging.instance.topics)
        app.storeAd(enabled = false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openSlugInPlayer("sport-one")
        waitFor { activity.getCurrentChannelFragment()?.view != null }
        val player = activity.getCurrentChannelFragment()!!
        // One AdManager per retained (activity) scope, shared by the activity's ViewModels.
        assertSame(activity.mainViewModel.adsManager, player.viewModel.adsManager)
    }

    @Test
    fun eachActivityGetsItsOwnRetainedScopeAndViewModels() {
        app.storeAd(enabled = false)
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Both activities are alive at once, so distinct instances show that the scope belongs to
        // each activity rather than to the app.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotSame(first.mainViewModel, second.mainViewModel)
        assertNotSame(first.mainViewModel.adsManager, second.mainViewModel.adsManager)
    }
}
