package app.ads

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

class NotificationImageTarget(
    private val builder: z0.o_2,
    private val manager: NotificationManager,
    private val notificationId: Int
) :
    t3.c_2<Bitmap>() {
    override fun g(placeholder: Drawable?) {}
    /**
     * The bitmap is attached and the notification reposted under the same id, replacing the
     * earlier one.
     */
    override fun i(resource: Bitmap) {
        val n = z0.m_2()
        n.b = resource
        builder.h(n)
        manager.notify(notificationId, builder.a())

    }
}
