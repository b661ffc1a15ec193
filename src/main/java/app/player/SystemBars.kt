package app.player

import android.view.View
import android.view.Window
import android.view.WindowManager

/** Hides the status and navigation bars for full screen (a swipe shows them for a while), or shows them again. */
@Suppress("DEPRECATION")
fun Window.setupSystemBars(fullScreen: Boolean, view: View) {
    if (fullScreen) {
        addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    } else {
        clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
}
