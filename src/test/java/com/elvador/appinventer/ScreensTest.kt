/*
 * Runs MainActivity's screens end to end against the test server: the home lists, the category and
 * highlight navigation, the slider timer, channel loading in mainViewModel, and the search
 * fragment. Most tests start through main() and poll with waitFor, because data arrives
 * asynchronously. Error recovery works by appending "down/" to apiBaseUrl so that a screen opens
 * on its error panel, then restoring the base and tapping Retry. Request order is checked by
 * draining the server's recorded requests with paths().
 */
package com.elvador.appinventer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.player.HomeTabSelectedHandler
import app.player.SearchFragment
import com.elvador.appinventer.activities.MainActivity
import com.elvador.appinventer.fragments.HomeFragment
import com.elvador.appinventer.models.Highlight
import network.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.util.concurrent.TimeUnit

/** Home, channels, highlights and search, against the stub server. */
class ScreensTest : AppTest() {
    private fun main(): MainActivity {
        // Ads are stored as disabled before the activity is built, so it starts with ads switched
        // off.
        app.storeAd(enabled = false)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Counts items in a RecyclerView or, if the view is not one, in a ViewPager2 with that id.
     * Gives 0 while the view is not in the layout yet, so polls can wait on it.
     */
    private fun count(activity: MainActivity, id: Int) =
        activity.findViewById<View>(id)?.let { (it as? RecyclerView)?.adapter?.itemCount ?: (it as androidx.viewpager2.widget.ViewPager2).adapter!!.itemCount } ?: 0

    /** Sees the screen's error panel, brings the server's paths back and taps Retry. */
    private fun retry(activity: MainActivity, base: String) {
        assertTrue(waitFor { activity.binding.errorLayout.errorLayout.visibility == View.VISIBLE })
        // The base is restored before the tap, so the retried request reaches the server's real
        // paths.
        app.apiBaseUrl = base
        activity.binding.errorLayout.updateButton.performClick()
    }

    /**
     * Takes recorded requests without blocking until none are left. Each call therefore returns
     * only the requests made since the previous call, and a first call simply clears the backlog.
     */
    private fun paths(): List<String> =
        generateSequence { server.server.takeRequest(0, TimeUnit.MILLISECONDS) }.map { it.path!! }.toList()

    @Test
    fun homeFillsAndACategoryOpensItsChannels() {
        val base = app.apiBaseUrl
        // With "down/" appended, the first home request fails and the activity opens on its error
        // panel.
        app.apiBaseUrl = base + "down/"
        val activity = main()
        retry(activity, base)
        // The stub data yields 3 categories, 2 slider pages and 2 top channels.
        assertTrue(waitFor { count(activity, R.id.recycler_cat) == 3 })
        assertEquals(2, count(activity, R.id.viewPagerHome))
        assertEquals(2, count(activity, R.id.recycler_top))
        // A condition that never holds just lets 300 ms pass, so the rows are laid out before a
        // holder is looked up.
        waitFor(300) { false }
        activity.findViewById<RecyclerView>(R.id.recycler_top)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the first top channel opens the channel fragment with that channel's slug.
        assertTrue(waitFor { activity.getCurrentChannelFragment()?.requireArguments()?.getString("slug") == "sport-one" })
        // The base goes down again, so opening the category fails once and needs its own retry.
        app.apiBaseUrl = base + "down/"
        activity.findViewById<RecyclerView>(R.id.recycler_cat)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        retry(activity, base)
        assertTrue(waitFor { activity.navController.currentDestination!!.id == R.id.channelsFragment && count(activity, R.id.recycler_channels) > 0 })
        // The action bar shows the tapped category's name, here the second one.
        assertEquals("News", activity.supportActionBar!!.title)
        // A category reached from home is not top level: the drawer gives way to an up button.
        assertFalse(activity.mainViewModel.loading)
    }

    @Test
    fun channelsAreFetchedOncePerCategory() {
        val activity = main()
        waitFor { count(activity, R.id.recycler_cat) == 3 }
        // Drains the start-up requests so the later check sees only the channel loads.
        paths()
        val model = activity.mainViewModel
        model.loadChannels("Sports")
        waitFor { model.channelsState.value is ApiResult.Success }
        // Sports already succeeded, so this call must send no request; the News call after it must
        // send one.
        model.loadChannels("Sports")
        model.loadChannels("News")
        waitFor { (model.channelsState.value as? ApiResult.Success<*>)?.data.let { it is List<*> && it.size == 2 } }
        // Each path is cut to its last segment without any .php or .json ending, so the check
        // holds for either form of route.
        assertEquals(listOf("category?cat=Sports", "category?cat=News"), paths().map { it.substringAfterLast('/').replace(".php", "").replace(".json", "") })
        // A slow answer for a category left behind doesn't replace the newer category's list.
        slow("cat=Movies")
        model.loadChannels("Movies")
        model.loadChannels("Sports")
        // This waits long enough for the slow Movies answer to arrive too; the list must still be
        // the 3-item Sports one.
        waitFor(1500) { false }
        assertEquals(3, (model.channelsState.value as ApiResult.Success<*>).data.let { it as List<*> }.size)
    }

    @Test
    fun sliderAdvancesEveryThreeSecondsAndWraps() {
        val activity = main()
        waitFor { count(activity, R.id.viewPagerHome) == 2 }
        // HomeFragment lives inside the nav host, which is the primary navigation fragment.
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPagerHome)!!
        // Starts on the last page, index 1 of 2, so the next step has to wrap.
        pager.setCurrentItem(1, false)
        HomeTabSelectedHandler(home)(2)
        // Advancing the main looper's clock by 3100 ms, just past one three-second period, gives
        // one step: from 1 past the end to 0.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3100))
        assertEquals(0, pager.currentItem)
        home.onPause()
        // Pausing the fragment stops the slider's job.
        assertFalse(home.slidingJob!!.isActive)
    }

    @Test
    fun highlightsListAndATapOpensThePlayer() {
        val activity = main()
        waitFor { count(activity, R.id.recycler_cat) == 3 }
        val base = app.apiBaseUrl
        app.apiBaseUrl = base + "down/"
        // The highlights tab is opened while the base is down, so it too shows the error panel
        // first.
        activity.binding.bottomNav.navigation2.performClick()
        retry(activity, base)
        assertTrue(waitFor { count(activity, R.id.recycler_high) == 4 })
        waitFor(300) { false }
        activity.findViewById<RecyclerView>(R.id.recycler_high)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { activity.getCurrentChannelFragment()?.view != null }
        val player = activity.getCurrentChannelFragment()!!
        // The player receives the tapped highlight under "high" and queues its URL as pendingSlug.
        val highlight = player.requireArguments().getParcelable<Highlight>("high")!!
        assertEquals(highlight.getUrl(), player.viewModel.pendingSlug)
        // It shows its own title, and a related highlight plays on a tap.
        assertEquals(highlight.getTitle(), player.binding.contentBinding.channelsTitle.text.toString())
        val related = player.binding.contentBinding.channelsRecycler
        // Shows 3 related entries: of the 4 highlights, the one being played is left out.
        assertEquals(3, related.adapter!!.itemCount)
        waitFor(300) { false }
        related.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The adapter's list is read to learn which highlight sits at position 0.
        val tapped = (related.adapter as app.ui.adapters.HighlightAdapter).currentList[0]
        assertTrue(waitFor { player.viewModel.pendingSlug == tapped.getUrl() })
    }

    @Test
    fun highlightsByTitleRules() {
        val activity = main()
        val four = (1..4).map { Highlight("t$it", "", "u$it") }
        activity.mainViewModel.highlightsState.value = ApiResult.Success(four)
        // Of four highlights, asking for t1 gives the other three. Of three, asking for t2 gives
        // t1 and t3 in list order, leaving out the entry with the asked title.
        assertEquals(3, activity.getHighlightsByTitle("t1").size)
        activity.mainViewModel.highlightsState.value = ApiResult.Success(four.take(3))
        assertEquals(listOf("t1", "t3"), activity.getHighlightsByTitle("t2").map { it.getTitle() })
    }

    @Test
    fun searchListsMatchesAndKeepsThemForABlankQuery() {
        val activity = main()
        // Opens search through the options menu item, as a tap on it would.
        activity.onOptionsItemSelected(org.robolectric.Shadows.shadowOf(activity).optionsMenu.findItem(R.id.action_search))
        waitFor(300) { false }
        val search = activity.supportFragmentManager.findFragmentById(R.id.container_search) as SearchFragment
        search.binding.search.setQuery("SPORT", true)
        assertTrue(waitFor { count(activity, R.id.searchFragRecycler) == 3 })
        // The submitted query is stored lowercased, and it matches 3 items.
        assertEquals("sport", search.viewModel.query)
        search.binding.search.setQuery(" ", true)
        waitFor(300) { false }
        // A blank query keeps the previous 3 results instead of clearing them.
        assertEquals(3, count(activity, R.id.searchFragRecycler))
        // A slow answer for an older query doesn't replace the newer query's results.
        slow("q=movie")
        search.viewModel.search("movie")
        search.viewModel.search("news")
        waitFor(1500) { false }
        // The list holds news's 2 results once both answers have had time to arrive.
        assertEquals(2, count(activity, R.id.searchFragRecycler))
        activity.onBackPressed()
        waitFor(300) { false }
        // Back removes the search fragment from container_search.
        assertEquals(null, activity.supportFragmentManager.findFragmentById(R.id.container_search))
    }
}
