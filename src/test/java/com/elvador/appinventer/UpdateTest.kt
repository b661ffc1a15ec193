/*
 * Tests UpdateFragment's download and install flow, opened through Splash.showWebFragment with an
 * APK URL on the test server, a size label and a website link. update() builds a Splash with
 * config failing, opens the fragment and returns both. The manage button starts, pauses and
 * resumes the download. Completion is seen through the "isDownloaded" flag in the "PREFERENCE"
 * preferences and the file's length under filesDir. Permission and install requests are read from
 * the shadow activity's started intents, and a finished newer version is picked up by
 * MainActivity.
 */
package com.elvador.appinventer

import android.app.Activity
import android.content.Intent
import app.player.UpdateFragment
import com.elvador.appinventer.activities.MainActivity
import com.elvador.appinventer.activities.Splash
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import androidx.compose.ui.platform.w_2
import f4.DownloadTask

class UpdateTest : AppTest() {
    private fun update(apk: String = "update.apk"): Pair<Splash, UpdateFragment> {
        FirebaseRemoteConfig.instance.fail()
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // Arguments are the APK URL, the size label and the website URL opened by the web button.
        splash.showWebFragment(server.baseUrl() + apk, "0.25 MB", server.baseUrl() + "site")
        waitFor(300) { false }
        return splash to splash.supportFragmentManager.fragments.filterIsInstance<UpdateFragment>().single()
    }

    @Test
    fun downloadThenInstall() {
        val (splash, fragment) = update()
        assertEquals("0.25 MB", fragment.binding.size.text.toString())
        fragment.binding.updateManageBtn.performClick()
        val prefs = splash.getSharedPreferences("PREFERENCE", 0)
        assertTrue(waitFor { prefs.getBoolean("isDownloaded", false) })
        // The served APK is 256 × 1024 = 262144 bytes, so a complete file has exactly that length.
        assertEquals(256 * 1024L, File(splash.filesDir, fragment.apkFileName).length())
        // The app may not install packages yet: it asks for that first.
        val ask = shadowOf(splash).nextStartedActivityForResult
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", ask.intent.action)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // The settings screen answers RESULT_CANCELED, granted or not.
        fragment.onActivityResult(1234, Activity.RESULT_CANCELED, null)
        // Once the permission is granted, the cancelled result still leads to the installer: a
        // VIEW intent with the package-archive type and a content URI.
        val install = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content", install.data!!.scheme)
    }

    @Test
    fun aTapPausesTheRunningDownloadAndTheNextResumesIt() {
        val (splash, fragment) = update()
        val button = fragment.binding.updateManageBtn
        button.performClick()
        // While the download runs, the button reads cancel.
        assertEquals(splash.getString(R.string.cancel), button.text.toString())
        // The second tap has to land while the download is RUNNING, or it would not test pausing.
        waitFor { w_2.k(fragment.downloadId) == DownloadTask.RUNNING }
        button.performClick()
        assertEquals(DownloadTask.PAUSED, w_2.k(fragment.downloadId))
        assertEquals(splash.getString(R.string.update), button.text.toString())
        // A third tap resumes, and the full 262144-byte file still arrives.
        button.performClick()
        assertTrue(waitFor { splash.getSharedPreferences("PREFERENCE", 0).getBoolean("isDownloaded", false) })
        assertEquals(256 * 1024L, File(splash.filesDir, fragment.apkFileName).length())
    }

    @Test
    fun refusedPermissionTellsWhyAndWebsiteOpens() {
        val (splash, fragment) = update()
        fragment.onActivityResult(1234, Activity.RESULT_CANCELED, null)
        // If the permission is still missing, the cancelled result shows this toast.
        assertEquals("Permission required for installing update!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        fragment.binding.webBtn.performClick()
        // The web button opens the site URL given to showWebFragment.
        assertEquals(server.baseUrl() + "site", shadowOf(splash).nextStartedActivity.dataString)
    }

    @Test
    fun aDownloadedNewerVersionIsOfferedByTheMainScreen() {
        // update-14.apk: a manifest-only APK of this package at versionCode 14, linked with aapt2.
        val (splash, fragment) = update("update-14.apk")
        fragment.binding.updateManageBtn.performClick()
        assertTrue(waitFor { splash.getSharedPreferences("PREFERENCE", 0).getBoolean("isDownloaded", false) })
        app.storeAd(enabled = false)
        // On start, MainActivity finds the downloaded APK and offers version 14.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Version 14 is downloaded and ready to install.", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(300) { false }
        assertEquals(Splash::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Accepting opens Splash and finishes the main activity.
        assertTrue(main.isFinishing)
    }
}
