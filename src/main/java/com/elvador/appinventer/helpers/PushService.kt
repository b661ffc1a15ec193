/*
 * Turns the data map of each incoming Firebase message into a system notification that opens
 * either the splash screen or a link. The "activity" key chooses the intent. A counter kept in the
 * injected preferences then gives each notification its own id and request code. The builder is
 * set up on a high-importance channel on Android O and later, or without a channel below that.
 * When an image link is present, the builder, manager and id also go to an image target that loads
 * the picture later. onCreate must fill preferences before any message is handled.
 */
package com.elvador.appinventer.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.ads.NotificationImageTarget
import app.ads.ServiceEntryPoint
import com.bumptech.glide.Glide
import dagger.hilt.android.internal.managers.ServiceComponentManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.elvador.appinventer.R
import com.elvador.appinventer.activities.Splash

class PushService : FirebaseMessagingService() {

    lateinit var preferences: SharedPreferences

    override fun onCreate() {
        // The preferences come from the service component, as Hilt injects a service.
        (ServiceComponentManager(this).generatedComponent() as ServiceEntryPoint).injectPushService(this)
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // Any failure while building the intent, such as a bad or missing "url", falls back to the
        // plain splash intent.
        val intent = try {
            when {
                data["activity"] == "Player" -> {
                    Intent(this, Splash::class.java).apply {
                        putExtra("slug", data["slug"])
                    }
                }
                data["activity"] == "openUrl" -> {
                    Intent(Intent.ACTION_VIEW, Uri.parse(data["url"]))
                }
                else -> {
                    Intent(this, Splash::class.java)
                }
            }
        } catch (e: Exception) {
            Intent(this, Splash::class.java)
        }

        // The stored counter starts at 0, so the first notification gets 1, the next 2, and so on.
        // Using it as the request code keeps each notification's one-shot pending intent separate.
        val notificationIdn = preferences.getInt("notId", 0) + 1
        preferences.edit().putInt("notId", notificationIdn).apply()
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val pendingIntent =
            PendingIntent.getActivity(this, notificationIdn, intent, PendingIntent.FLAG_ONE_SHOT)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists leaves that channel in place, so repeating
        // this on every message is harmless.
        val notificationBuilder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "sampleTvChannel",
                resources.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
            NotificationCompat.Builder(applicationContext,channel.id)
        } else {
            NotificationCompat.Builder(applicationContext)
        }
        // A missing body becomes an empty string, so the content text and the big-text style both
        // get a non-null value.
        val b = data["body"] ?: ""
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_notification)
        notificationBuilder.setContentTitle(data["title"])
        notificationBuilder.setContentText(b)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent)

        val imageUrl = data["image"]
        // An image link is handed to the image target, which reposts with the picture; otherwise
        // the text style is used
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(applicationContext)
                .asBitmap()
                .load(imageUrl)
                .into(NotificationImageTarget(notificationBuilder, notificationManager, notificationIdn))
        } else {
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(b))
        }
        // This posts the notification in both branches. With an image it first shows without the
        // picture, and the target's later post under the same id replaces it.
        notificationManager.notify(notificationIdn, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
    }
}
