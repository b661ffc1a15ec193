/*
 * Launches Splash under different remote-config, device and server conditions and checks where
 * start-up stops. It may stop at the error panel's title, an uninstall dialog, the app data
 * request, or the update screen. A @Before hook makes FirebaseRemoteConfig fail unless a test sets
 * its own answer. appRequested() tells whether any "/app." request reached the test server, so
 * tests can prove that a refusal came before the app data was fetched.
 */
package com.elvador.appinventer

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.util.Base64
import android.view.View
import android.widget.TextView
import app.player.UpdateFragment
import com.elvador.appinventer.activities.AppConfig
import com.elvador.appinventer.activities.Splash
import com.elvador.appinventer.models.AppData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.device.RootCheck
import org.robolectric.shadows.ShadowDialog

class SplashTest : AppTest() {
    @Before
    fun configUnreachable() = FirebaseRemoteConfig.instance.fail()

    private fun launch(): Splash = Robolectric.buildActivity(Splash::class.java).setup().get()

    private fun errorTitle(splash: Splash): String? {
        // Waits for both the visible panel and a non-empty title, so a blank title is never taken
        // as the outcome.
        waitFor { splash.binding.errorLayout.errorLayout.isShown && splash.binding.errorLayout.updateTitle.text.isNotEmpty() }
        return splash.binding.errorLayout.updateTitle.text?.toString()
    }

    /**
     * Kept across calls, so a request drained by an earlier call still counts later in the same
     * test.
     */
    private val paths = mutableListOf<String>()

    private fun appRequested(): Boolean {
        // Drains recorded requests without blocking; the elvis break ends the loop once
        // takeRequest returns null.
        while (true) paths += (server.server.takeRequest(0, TimeUnit.MILLISECONDS) ?: break).path!!
        return paths.any { it.startsWith("/app.") }
    }

    private fun dialogMessage() =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Registers an enabled package with the shadow package manager, so Splash's installed-app
     * checks find it.
     */
    private fun install(pkg: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply { packageName = pkg; enabled = true }
    })

    @Test
    fun firstLaunchEndsAtTheRefusedLicence() {
        val splash = launch()
        assertEquals("Device not supported", errorTitle(splash))
        // Unlike the rooted and blocked cases, the app data is requested before this refusal.
        assertTrue(appRequested())
    }

    @Test
    fun remoteConfigRules() {
        FirebaseRemoteConfig.instance.answer(false, emptyMap())
        // An answer of false with no values shows Server unavailable.
        assertEquals("Server unavailable", errorTitle(launch()))

        FirebaseRemoteConfig.instance.answer(true, mapOf("external_ps" to "b3RoZXI="))
        assertEquals("Device not supported", errorTitle(launch()))
        // An unrecognised external_ps value leads to the refusal with no app data request.
        assertTrue(!appRequested())

        // The value is AppConfig.secondPS in Base64. Once it is accepted, PS switches to secondPS
        // and start-up goes on to request the app data.
        val known = Base64.encodeToString(AppConfig.secondPS.toByteArray(), Base64.NO_WRAP)
        FirebaseRemoteConfig.instance.answer(true, mapOf("external_ps" to known))
        launch()
        waitFor { appRequested() }
        assertEquals(AppConfig.secondPS, AppConfig.PS)
    }

    @Test
    fun rootedDeviceIsRefusedBeforeTheAppData() {
        RootCheck.rooted = true
        assertEquals("Device not supported", errorTitle(launch()))
        // A rooted device is refused before any /app. request is made.
        assertTrue(!appRequested())
    }

    @Test
    fun unreachableServerShowsTheConnectionErrorAndRetries() {
        // With the server closed, every request fails to connect.
        server.close()
        val splash = launch()
        assertEquals("Connection error", errorTitle(splash))
        splash.binding.errorLayout.updateButton.performClick()
        // Retry hides the panel and asks again, which fails again.
        assertEquals(View.GONE, splash.binding.errorLayout.root.visibility)
        assertEquals("Connection error", errorTitle(splash))
    }

    @Test
    fun oldAppAsksToBeUninstalled() {
        install("com.dvs2.streamz")
        val splash = launch()
        waitFor(1000) { false }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // An installed old-app package raises this dialog. Its positive button starts
        // ACTION_DELETE for that package, for a result.
        assertTrue(dialogMessage()!!.contains("uninstall old app"))
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(300) { false }
        val delete = shadowOf(splash).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_DELETE, delete.action)
        assertEquals("package:com.dvs2.streamz", delete.dataString)
    }

    @Test
    fun blockedAppAsksToBeUninstalled() {
        install("com.guoshi.httpcanary")
        launch()
        waitFor(1000) { false }
        // A blocked package gets a message naming it, and start-up stops before the app data.
        assertEquals("Uninstall com.guoshi.httpcanary to use this app.", dialogMessage())
        assertTrue(!appRequested())
    }

    @Test
    fun disabledAppDataOpensUpdateOrMessage() {
        val splash = launch()
        waitFor(1000) { false }
        // The resource's {base} placeholder becomes the server URL, so links in the data point at
        // the test server.
        val json = String(javaClass.getResourceAsStream("/data/app.json")!!.readBytes()).replace("{base}", server.baseUrl())
        val data = Gson().fromJson(json, AppData::class.java)
        // handleAppData is called directly, after the launch has run its own path.
        splash.handleAppData(data)
        waitFor(500) { false }
        // The data as stored yields the maintenance message.
        assertEquals("The app is under maintenance.", dialogMessage())

        // With version raised to 14, the same data opens UpdateFragment instead, showing the 0.25
        // MB size label.
        splash.handleAppData(data.copy(version = 14))
        waitFor(500) { false }
        val update = splash.supportFragmentManager.fragments.filterIsInstance<UpdateFragment>().single()
        assertEquals("0.25 MB", update.binding.size.text.toString())
    }
}
