package utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import androidx.core.content.pm.PackageInfoCompat
import com.elvador.appinventer.R
import com.elvador.appinventer.activities.Splash
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File

/**
 * The version of an update that the update screen downloaded (the APK in the files dir) and that is newer
 * than the installed app, or null.
 */
@Suppress("DEPRECATION")
fun PackageManager.getPendingUpdateVersion(): Long? {
    val packageName = getNameForUid(Process.myUid()) ?: return null
    val info = getApplicationInfo(packageName, 0)
    val apkName = getResourcesForApplication(info).getString(R.string.app_name).replace(" ", "_") + ".apk"
    val apk = File(File(info.dataDir, "files"), apkName)
    if (!apk.exists()) return null
    val update = getPackageArchiveInfo(apk.path, 0) ?: return null
    val installed = getPackageInfo(packageName, 0)
    val version = PackageInfoCompat.getLongVersionCode(update)
    return if (version > PackageInfoCompat.getLongVersionCode(installed)) version else null
}

/** Tells that version [versionCode] is ready to install; Install goes back through the splash to the update screen. */
fun showUpdateDialog(versionCode: Int, activity: Activity) {
    MaterialAlertDialogBuilder(activity)
        .setTitle(R.string.update)
        .setMessage(activity.getString(R.string.update_ready, versionCode))
        .setCancelable(false)
        .setPositiveButton(R.string.install) { _, _ ->
            activity.startActivity(Intent(activity, Splash::class.java))
            activity.finish()
        }
        .show()
}
