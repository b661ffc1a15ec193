/*
 * Delivers data-only RemoteMessages to PushService's onMessageReceived and reads back what it
 * posted through Robolectric's shadow NotificationManager. Each test builds the service, sends one
 * or more messages, and then inspects the posted notification: the Intent inside its content
 * PendingIntent, its channel, its style template, and the id counter kept under "notId" in the
 * "sip" preferences. Ids follow the order messages arrive, starting at 1.
 */
package com.elvador.appinventer

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.elvador.appinventer.activities.Splash
import com.elvador.appinventer.helpers.PushService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

class PushTest : AppTest() {
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Unwraps the PendingIntent of the notification posted under id back to the Intent it was
     * built from, so a test must have posted under that id first.
     */
    private fun contentIntent(id: Int): Intent {
        val notification = shadowOf(manager).getNotification(id)
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun playerMessageOpensTheSplashWithItsSlug() {
        val service = Robolectric.buildService(PushService::class.java).create().get()
        // A Player message with a slug routes through Splash rather than straight to a player, and
        // the slug travels as an extra.
        service.onMessageReceived(RemoteMessage(mapOf("activity" to "Player", "slug" to "sport-one", "title" to "Live")))
        val intent = contentIntent(1)
        assertEquals(Splash::class.java.name, intent.component!!.className)
        assertEquals("sport-one", intent.getStringExtra("slug"))
        assertEquals("sampleTvChannel", shadowOf(manager).getNotification(1).channelId)
    }

    @Test
    fun otherKindsAndTheCounter() {
        val service = Robolectric.buildService(PushService::class.java).create().get()
        // The openUrl message takes id 1 and the title-only message takes id 2.
        service.onMessageReceived(RemoteMessage(mapOf("activity" to "openUrl", "url" to "https://example.org/x")))
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Hi")))
        // The openUrl kind opens its URL with ACTION_VIEW instead of launching the app.
        assertEquals(Intent.ACTION_VIEW, contentIntent(1).action)
        assertEquals("https://example.org/x", contentIntent(1).dataString)
        // A message with no activity falls back to Splash with no slug.
        assertEquals(Splash::class.java.name, contentIntent(2).component!!.className)
        assertNull(contentIntent(2).getStringExtra("slug"))
        // After two messages the stored counter holds the last id used, 2.
        assertEquals(2, app.getSharedPreferences("sip", 0).getInt("notId", 0))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imageMessageRepostsWithThePicture() {
        val service = Robolectric.buildService(PushService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Pic", "image" to server.baseUrl() + "img/pic.png")))
        // The notification shows up at once without its picture; the picture version is posted
        // later under the same id, so the count stays 1 and the test polls for the big-picture
        // template.
        assertEquals(1, shadowOf(manager).size())
        val picture = "android.app.Notification\$BigPictureStyle"
        waitFor { shadowOf(manager).getNotification(1).extras.getString("android.template") == picture }
        assertEquals(picture, shadowOf(manager).getNotification(1).extras.getString("android.template"))
    }
}
