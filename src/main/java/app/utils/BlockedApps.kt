package app.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.elvador.appinventer.R
import com.elvador.appinventer.activities.Splash
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Traffic-capture apps that the app does not run beside. */
val blockedApps = listOf("com.guoshi.httpcanary", "app.greyshirts.sslcapture", "com.minhui.networkcapture")

/** The first blocked app that is installed and enabled, or null. */
fun findBlockedApp(packageManager: PackageManager): String? = blockedApps.firstOrNull {
    try {
        packageManager.getApplicationInfo(it, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/** Asks to uninstall the blocked app; the uninstall's result runs the device checks again, Exit ends. */
fun handleBlockedApp(blockedApp: String, splash: Splash) {
    MaterialAlertDialogBuilder(splash)
        .setTitle(R.string.blocked_title)
        .setMessage(splash.getString(R.string.blocked_text, blockedApp))
        .setCancelable(false)
        .setPositiveButton(R.string.uninstall) { _, _ ->
            splash.activityLauncher.launch(Intent(Intent.ACTION_DELETE, Uri.parse("package:$blockedApp")))
        }
        .setNegativeButton(R.string.exit) { _, _ -> splash.finishAffinity() }
        .show()
}
