/*
 * Startup screen that runs the remote-config and device checks before app data loads. onCreate
 * creates the error view, a result launcher and an observer on the view model's appData, then
 * fetches remote config. When the fetch activates new values, one value is stored in AppUtils and
 * the decoded external_ps value must match one of two AppConfig values before verifyDevice runs.
 * verifyDevice either ends the process, shows an error, asks the user to uninstall another
 * package, or calls viewModel.loadData. handleAppData and showWebFragment either add
 * UpdateFragment or show a dialog whose check button loads the data again.
 */
package com.elvador.appinventer.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.network.ErrorView
import app.player.UpdateFragment
import app.ui.AppDataObserver
import app.ui.SplashActivityBase
import app.ui.SplashBackKeyListener
import app.ui.SplashRetryListener
import app.utils.findBlockedApp
import app.utils.handleBlockedApp
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.scottyab.rootbeer.RootBeer
import com.elvador.appinventer.R
import com.elvador.appinventer.databinding.ActivitySplashBinding
import com.elvador.appinventer.models.AppData
import com.elvador.appinventer.viewmodels.SplashViewModel
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class Splash : SplashActivityBase(R.layout.activity_splash) {

    val binding by viewBinding(ActivitySplashBinding::class.java)
    val viewModel by viewModels<SplashViewModel>()
    lateinit var stateHandler: ErrorView
    lateinit var activityLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This must be set before any config callback or verifyDevice uses it, because reading an
        // unset lateinit property throws UninitializedPropertyAccessException.
        stateHandler = ErrorView(binding.errorLayout, this)
        // AndroidX requires registration before the activity is started, so it happens in
        // onCreate. Any result other than RESULT_OK from the uninstall screen runs verifyDevice
        // again.
        activityLauncher = registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) verifyDevice()
        }
        viewModel.appData.observe(this, AppDataObserver(this))

        Firebase.remoteConfig.apply {
            val configSettings = remoteConfigSettings {
                // 43200 seconds is twelve hours, so fetches within that window are answered from
                // cached values.
                minimumFetchIntervalInSeconds = 43200
            }
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.remote_config_defaults)
            // fetchAndActivate yields false when no newly fetched values were activated, and that
            // case goes to showError(2). Binding the listener to this activity ties it to the
            // activity's lifecycle.
            fetchAndActivate().addOnSuccessListener(this@Splash) {
                if (it) {
                    AppUtils.tenBase64 = getString("ten_encode")
                    val encoded = getString("external_ps")
                    // The decoded text is stored in AppConfig.PS only if it equals firstPS or
                    // secondPS. Any other value shows error 3 and verifyDevice is not called.
                    if (Base64.decode(encoded, Base64.NO_WRAP).toString(Charsets.UTF_8) == AppConfig.firstPS || Base64.decode(encoded, Base64.NO_WRAP).toString(Charsets.UTF_8) == AppConfig.secondPS) {
                        AppConfig.PS = Base64.decode(encoded, Base64.NO_WRAP).toString(Charsets.UTF_8)
                        verifyDevice()
                    } else {
                        stateHandler.showError(3) {}
                    }
                } else stateHandler.showError(2) {}
            }.addOnFailureListener(this@Splash, AppDataObserver(this@Splash))
        }
    }

    fun verifyDevice() {
        // An app running under any other package name finishes all its activities and ends the
        // process.
        if (packageName == "com.elvador.appinventer") {
            val weird = filesDir.path
            // With a path such as /data/user/0/com.elvador.appinventer/files, there are two dots,
            // so the check passes. A path containing "999" or more than three dots ends the app.
            if (weird.contains("999") || weird.count { it == '.' } > 3) {
                finishAffinity()
                exitProcess(0)
            } else {
                val blockedApp = findBlockedApp(packageManager)
                val rootBeer = RootBeer(this)
                val isRooted = rootBeer.isRooted
                // Root is checked before the blocked-app result, so a rooted device shows error 3
                // even when a blocked app was also found.
                if (isRooted) stateHandler.showError(3) {} else if (blockedApp != null) {
                    handleBlockedApp(blockedApp, this)
                } else {
                    val packageName = "com.dvs2.streamz"
                    val isAppInstalled: Boolean = try {
                        // A missing package throws NameNotFoundException, which yields false. An
                        // installed but disabled package also counts as not installed, because
                        // enabled is false.
                        packageManager.getApplicationInfo(packageName, 0).enabled
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    }
                    if (isAppInstalled) {
                        val dialog = MaterialAlertDialogBuilder(this)
                            .setTitle("Uninstall Old App")
                            .setMessage("Stream India old app no longer work, so uninstall old app if installed by clicking uninstall button")
                            .setPositiveButton("Uninstall") { _, _ ->
                                val intent = Intent(Intent.ACTION_DELETE).apply {
                                    data = Uri.parse("package:$packageName")
                                }
                                // Launching the uninstall through activityLauncher sends its
                                // result to the callback registered in onCreate.
                                activityLauncher.launch(intent)
                            }
                            .setNegativeButton("Cancel", SplashRetryListener(this))
                            .setCancelable(false)
                            .setOnKeyListener(SplashBackKeyListener(this))
                            .create()
                        dialog.show()
                        // getButton returns buttons only after the dialog is shown, so the colour
                        // changes must come after show().
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE)
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.WHITE)
                    } else viewModel.loadData()
                }
            }
        } else {
            finishAffinity()
            exitProcess(0)
        }
    }

    //Shows the update screen for a newer version, otherwise the message from AppData
    fun handleAppData(data: AppData) {
        // A version of 14 or higher opens the update fragment. A version of 13 or lower shows the
        // message dialog instead.
        if (data.version > 13) {
            showWebFragment(data.link, data.size, data.webLink)
        } else {
            val message = data.message
            lifecycleScope.launch {
                // The dialog cannot be cancelled, so only its two buttons close it. The exit
                // button finishes the task's activities but does not call exitProcess.
                MaterialAlertDialogBuilder(this@Splash)
                    .setTitle(R.string.error)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.action_exit) { _, _ ->
                        finishAffinity()
                    }.setNegativeButton(R.string.action_check) { _, _ ->
                        lifecycleScope.launchWhenStarted {
                            // launchWhenStarted holds the reload until the activity is at least
                            // STARTED.
                            viewModel.loadData()
                        }
                    }.show()
            }
        }
    }

    //Function to show updating fragment
    fun showWebFragment(link: String?, size: String?, website: String?) {
        // add places the fragment on top of whatever is already in containerMain instead of
        // replacing it. Any of the three arguments may be null.
        supportFragmentManager.commit {
            add(binding.containerMain.id, UpdateFragment().apply {
                arguments = bundleOf("link" to link, "size" to size, "website" to website)
            })
        }
    }
}
