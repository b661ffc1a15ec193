package app.ui.adapters

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.player.PlayerFragment

/** Hands touches on the player's bottom bar to its motion layout, so a drag or tap there expands or collapses it. */
class PlayerTouchListener(private val fragment: PlayerFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = fragment.binding.motionLayout.onTouchEvent(event)
}
