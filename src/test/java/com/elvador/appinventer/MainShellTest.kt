/*
 * Exercises MainActivity's shell: the bottom navigation tabs and the toolbar title, the two-step
 * back press on home, and the drawer closing first. It also covers intent extras that open a slug
 * and show a message dialog, the donate dialog's copy button, and rotation that toggles the
 * player's full screen. Each activity is built with setup() and then given 300 ms of looper time,
 * so startup work posted to the main thread finishes before a test acts.
 */
package com.elvador.appinventer

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elvador.appinventer.activities.MainActivity
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class MainShellTest : AppTest() {
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { waitFor(300) { false } }

    @Test
    fun tabsNavigate() {
        val activity = main()
        activity.binding.bottomNav.navigation2.performClick()
        // waitFor lets a posted navigation change land before the title is read; its result is not
        // asserted, so a timeout shows up only as a wrong title.
        waitFor { activity.navController.currentDestination!!.id == R.id.highlightsFragment }
        assertEquals("Highlights", activity.supportActionBar!!.title)
        activity.binding.bottomNav.navigation3.performClick()
        waitFor { activity.navController.currentDestination!!.id == R.id.channelsFragment }
        assertEquals("Sports", activity.supportActionBar!!.title)
        assertTrue(activity.binding.bottomNav.navigation3.isSelected)
    }

    @Test
    fun backOnHomeAsksOnceThenExits() {
        val activity = main()
        // The first back press on the home tab only shows the toast; the second, with no looper
        // time between them, finishes the activity.
        activity.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backClosesTheOpenDrawerFirst() {
        val activity = main()
        activity.binding.drawerLayout.open()
        // The drawer opens and closes with an animation, so the looper runs for 300 ms after each
        // step before its state is read.
        waitFor(300) { false }
        activity.onBackPressed()
        waitFor(300) { false }
        assertFalse(activity.binding.drawerLayout.isOpen)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun extrasOpenTheSlugAndShowTheMessage() {
        app.storeAd(enabled = false)
        val intent = Intent(app, MainActivity::class.java).putExtra("slug", "sport-one").putExtra("message", "Hello")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // A set pendingSlug shows that the slug from the extra was fetched; the message extra must
        // appear as the one and only AlertDialog shown.
        waitFor { activity.getCurrentChannelFragment()?.viewModel?.pendingSlug != null }
        assertEquals("sport-one", activity.getCurrentChannelFragment()!!.viewModel.slug)
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single()
        assertEquals("Hello", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(Color.WHITE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).currentTextColor)
    }

    @Test
    fun donateDialogCopiesTheWalletAddress() {
        val activity = main()
        activity.showDonateDialog("wallet-1", server.baseUrl() + "img/qr.png", "Support us")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button carries the copy action; 300 ms of looper time lets the click's
        // handling run before the clipboard is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor(300) { false }
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("wallet-1", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun rotationDrivesFullScreenForAPortraitPlayer() {
        app.storeAd(enabled = false)
        val activity = main()
        activity.openSlugInPlayer("sport-one")
        waitFor { activity.getCurrentChannelFragment()?.view != null }
        val player = activity.getCurrentChannelFragment()!!
        // Each configuration is a copy of the current one with only the orientation changed. It
        // goes straight to onConfigurationChanged, so the activity is not recreated and the same
        // player fragment is checked.
        val landscape = Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
        activity.onConfigurationChanged(landscape)
        assertTrue(player.isFullScreen())
        val portrait = Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_PORTRAIT }
        activity.onConfigurationChanged(portrait)
        assertFalse(player.isFullScreen())
    }
}
