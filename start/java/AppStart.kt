// The start: builds nothing itself; `mvn -B test -Dtest=AppStart` runs it in Robolectric, the app's host
// here. It serves the API from stubs/ on loopback, opens the screens a person reaches and writes a PNG
// and one line of what each showed into target/start/. It asserts nothing.
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.player.PlayerFragment
import app.player.SearchFragment
import com.elvador.appinventer.App
import com.elvador.appinventer.R
import com.elvador.appinventer.activities.MainActivity
import com.elvador.appinventer.activities.Splash
import com.elvador.appinventer.models.Highlight
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.device.DeviceFiles
import stubs.device.RootCheck
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * NATIVE graphics mode makes View.draw paint real pixels into the bitmaps made by shot. The
 * qualifiers fix the screen at 400 by 800 dp. instrumentedPackages lets Robolectric's shadows
 * replace methods of classes in that package, which it otherwise loads unchanged.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp", shadows = [RootCheck::class, DeviceFiles::class], instrumentedPackages = ["com.scottyab.rootbeer"])
class AppStart {
    /**
     * The path is relative to the working directory, and the folder is made when the runner builds
     * the instance, before run starts.
     */
    private val out = File("target/start").apply { mkdirs() }
    /**
     * Each shot adds one line, and the file is written only after the server block ends, so a
     * throw partway keeps the PNGs already taken but leaves no screens.txt.
     */
    private val report = StringBuilder()

    @Test
    fun run() {
        // use closes the server when the block ends, whether it returns or throws.
        ApiServer().use { server ->
            val app = RuntimeEnvironment.getApplication() as App
            // All three base URLs point at the same loopback server. They are set before any
            // activity is built, so requests the screens make while starting go to it.
            app.apiBaseUrl = server.baseUrl()
            app.siteBaseUrl = server.baseUrl()
            app.twitchBaseUrl = server.baseUrl()

            // This is a launcher intent for the app's own package. setup() takes the activity
            // through create, start and resume and makes it visible.
            val splash = Robolectric.buildActivity(
                Splash::class.java,
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            ).setup().get()
            // This gives delayed work posted by the splash screen time to run before the screen is
            // photographed.
            settle(3000)
            shot("01-splash", splash, "splash: " + errorText(splash) + dialogText())

            // The main screen sits behind the licence check, which refuses here: it is opened directly.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // waitFor gives up without a sign, so a screen that never loads still gets its shot,
            // with a count of 0 and any error text.
            waitFor { count(main, R.id.recycler_cat) > 0 }
            settle(500)
            shot("02-home", main, "home: title=${main.supportActionBar?.title} slider=${count(main, R.id.viewPagerHome)} " +
                "categories=${count(main, R.id.recycler_cat)} trending=${count(main, R.id.recycler_top)}" + errorText(main))

            // Each ?. skips the click quietly when the list or the holder of its first row is not
            // there.
            main.findViewById<RecyclerView>(R.id.recycler_cat)?.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
            waitFor { count(main, R.id.recycler_channels) > 0 }
            shot("03-category", main, "category: title=${main.supportActionBar?.title} channels=${count(main, R.id.recycler_channels)}" + errorText(main))

            main.binding.bottomNav.navigation2.performClick()
            waitFor { count(main, R.id.recycler_high) > 0 }
            shot("04-highlights", main, "highlights: title=${main.supportActionBar?.title} items=${count(main, R.id.recycler_high)}" + errorText(main))

            main.binding.bottomNav.navigation3.performClick()
            // The category screen already filled recycler_channels, so the count alone would pass
            // at once. The title check waits for the Sports list instead.
            waitFor { count(main, R.id.recycler_channels) > 0 && main.supportActionBar?.title == "Sports" }
            shot("05-sports", main, "sports: title=${main.supportActionBar?.title} channels=${count(main, R.id.recycler_channels)}" + errorText(main))

            // The item is chosen as a tap would choose it, through the options menu Robolectric
            // keeps for the activity.
            main.onOptionsItemSelected(shadowOf(main).optionsMenu.findItem(R.id.action_search))
            settle(300)
            // as throws when container_search holds no fragment, so the search item must have
            // opened it within the 300 ms settle.
            val search = main.supportFragmentManager.findFragmentById(R.id.container_search) as SearchFragment
            // true submits the query rather than only filling the field.
            search.binding.search.setQuery("sport", true)
            waitFor { count(main, R.id.searchFragRecycler) > 0 }
            shot("06-search", main, "search 'sport': results=${count(main, R.id.searchFragRecycler)}" + errorText(main))
            main.onBackPressed()
            settle(300)

            main.openSlugInPlayer("sport-one")
            // passAd returns at once when no ad fragment is there, so the step then costs only its
            // first 500 ms settle.
            passAd(main)
            waitFor { (main.getCurrentChannelFragment()?.player) != null }
            settle(500)
            shot("07-player-channel", main, "player: " + playerText(main))

            PlayerFragment.openPlayer(main.getCurrentChannelFragment()!!, highlight = firstHighlight(main), isHighlight = true)
            waitFor { main.getCurrentChannelFragment()?.player != null }
            settle(500)
            shot("08-player-highlight", main, "player (highlight): " + playerText(main))
        }
        // print sends the same lines to the test's standard output.
        File(out, "screens.txt").writeText(report.toString())
        print(report)
    }

    /** The video ad shows first when the stored ad has one: it counts down, then its close button is tapped. */
    private fun passAd(main: MainActivity) {
        settle(500)
        val ad = main.supportFragmentManager.findFragmentByTag("ad") ?: return
        // The dialog is taken before the shot, so the close button is looked up in the ad's own
        // dialog. When no dialog was shown it stays null: the wait then runs its full 8 s and the
        // click is skipped.
        val dialog = ShadowDialog.getLatestDialog()
        shot("07a-ad", main, "ad dialog: " + dialogText())
        waitFor(8000) { dialog?.findViewById<View>(R.id.button_close_ad)?.visibility == View.VISIBLE }
        dialog?.findViewById<View>(R.id.button_close_ad)?.performClick()
        settle(300)
        // If the fragment is still attached after the click and 300 ms, the close did not take;
        // this is recorded in the report rather than failing the run.
        if (ad.isAdded) report.append("ad dialog did not close\n")
    }

    /**
     * This reads the highlights loaded for step 04. The cast throws if that state is not a
     * success, and [0] throws if the list is empty.
     */
    private fun firstHighlight(main: MainActivity): Highlight =
        (main.mainViewModel.highlightsState.value as network.ApiResult.Success<List<Highlight>>).data[0]

    private fun playerText(main: MainActivity): String {
        val player = main.getCurrentChannelFragment() ?: return "no player"
        val content = player.binding.contentBinding
        return "title=${content.channelsTitle.text} related=${content.channelsRecycler.adapter?.itemCount ?: 0} " +
            "url=${player.viewModel.pendingSlug} playing=${player.player?.playWhenReady}"
    }

    /**
     * The result is the number of items the adapter holds, not the rows on screen. A missing view,
     * or a view of any other type, gives 0.
     */
    private fun count(activity: Activity, id: Int): Int {
        val view = activity.findViewById<View>(id) ?: return 0
        return when (view) {
            is RecyclerView -> view.adapter?.itemCount ?: 0
            is androidx.viewpager2.widget.ViewPager2 -> view.adapter?.itemCount ?: 0
            else -> 0
        }
    }

    /**
     * isShown is false unless the panel and every parent are visible and attached, so a hidden
     * panel adds nothing to the line.
     */
    private fun errorText(activity: Activity): String {
        val panel = activity.findViewById<View>(R.id.error_ly) ?: return ""
        if (!panel.isShown) return ""
        return " error='" + activity.findViewById<TextView>(R.id.updateTitle)?.text + "'"
    }

    /**
     * This is the newest dialog Robolectric has recorded, so a dismissed one gives "". When the
     * dialog has no standard message view, its class name is used instead.
     */
    private fun dialogText(): String {
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return ""
        if (!dialog.isShowing) return ""
        val message = dialog.findViewById<TextView>(android.R.id.message)?.text
        return " dialog='${message ?: dialog.javaClass.simpleName}'"
    }

    private fun shot(name: String, activity: Activity, line: String) {
        settle(200)
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        // A dialog draws in its own window, so while one is showing the picture holds that window
        // alone, not the activity behind it.
        val root = dialog?.window?.decorView ?: activity.window.decorView
        // createBitmap refuses a zero size, so a root that has not been laid out yet gives a 1 by
        // 1 picture.
        val width = root.width.coerceAtLeast(1)
        val height = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect.
        FileOutputStream(File(out, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        report.append(name).append(": ").append(line).append('\n')
    }

    /**
     * The loop runs on wall time, not on the looper's clock. Each pass advances the main looper 20
     * ms and then sleeps 20 ms, so replies from other threads can arrive. settle(3000) makes at
     * most about 75 passes and moves the looper about 1.5 s.
     */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * done is checked after each 50 ms step and the wait returns as soon as it holds, so a
     * condition that is already true still costs one step. On timeout it returns without a sign.
     * The default of 10000 allows at most about 100 passes.
     */
    private fun waitFor(millis: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
    }
}
