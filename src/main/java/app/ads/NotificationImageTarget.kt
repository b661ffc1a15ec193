/*
 * Glide target that, once the bitmap loads, sets it as the big picture on the given builder and
 * posts the notification under the given id.
 */
package app.ads

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class NotificationImageTarget(
    private val builder: NotificationCompat.Builder,
    private val manager: NotificationManager,
    private val notificationId: Int
) :
    CustomTarget<Bitmap>() {
    /**
     * Nothing to release, because the bitmap is passed to the notification rather than stored
     * here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val n = NotificationCompat.BigPictureStyle()
        n.bigPicture(resource)
        builder.setStyle(n)
        manager.notify(notificationId, builder.build())

    }
}
