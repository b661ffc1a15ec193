/*
 * Content observer that, on each change notification, reads the current music stream volume and
 * passes it to the callback.
 */
package app.ads

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class VolumeObserver(var context: Context?, handler: Handler?, private val onVolumeChanged: (Int) -> Unit) :
    ContentObserver(handler) {
   override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        // context must be set before a change arrives; a null context makes the !! throw.
        val audioManager = context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        onVolumeChanged(currentVolume)
   }
}
