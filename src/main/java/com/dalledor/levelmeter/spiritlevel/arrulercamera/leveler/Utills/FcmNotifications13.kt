/*
 * Turns incoming Firebase notification messages into local notifications that open MainActivity.
 * onMessageReceived picks a channel id and an optional icon URL from the payload, and
 * sendNotification builds and posts the notification. The large icon is either downloaded by
 * getLargeIconBitmap or rendered from the app drawable by drawableToBitmap. Every notification is
 * posted under the same id, so a new message replaces the one still showing.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.R
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.net.HttpURLConnection
import java.net.URL

class FcmNotifications13 : FirebaseMessagingService(){

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // A refreshed token is only written to the log; nothing here stores or sends it.
        Log.e("Token", token)

    }

    /**
     * Only the notification payload is used; data-only messages show nothing. A missing body, title
     * or tag is passed on as null.
     */
    override fun onMessageReceived(notificationRecieved: RemoteMessage) {
        super.onMessageReceived(notificationRecieved)
        val channelId: String?
        val iconPath: String?
        if (notificationRecieved.notification?.channelId != null) {
            // Without a channel in the payload the id falls back to "1". Below Oreo the builder
            // uses it as given, but on Oreo and later sendNotification replaces it with the
            // app-name channel.
            channelId = notificationRecieved.notification!!.channelId!!
        } else {
            channelId = "1"
        }

        if (notificationRecieved.notification?.icon != null) {
            iconPath = notificationRecieved.notification!!.icon!!
        } else {
            iconPath = null
        }

        if (notificationRecieved.notification != null) {
            sendNotification(
                applicationContext,
                notificationRecieved.notification!!.body,
                channelId,
                notificationRecieved.notification!!.title,
                notificationRecieved.notification!!.tag, iconPath
            )
        }
    }

    private fun sendNotification(context: Context,messages: String?, channelId: String,title: String?,tag: String?,icon: String?
    ) {
        val mainIntentActivity = Intent(context, MainActivity::class.java)
        // The "from" = "fcm" extra marks the launch as coming from a notification. Request code 0
        // with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its extras.
        mainIntentActivity.putExtra("from", "fcm")
        val contentIntent =
            PendingIntent.getActivity(context,
                0,
                mainIntentActivity,
                PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE)
        // getLargeIconBitmap returns null on any failure, so no icon and a bad or unreachable icon
        // URL both fall back to the app icon.
        val mLargeIconForNotification = icon?.let { getLargeIconBitmap(it) } ?: drawableToBitmap(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.icon
                )
            )


        // The second setDefaults call replaces the first, so only the sound and light defaults
        // apply. Auto-cancel removes the notification once it is tapped.
        val mBuilder = NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.icon)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setWhen(System.currentTimeMillis())
            .setTicker("Holy Quran Pak")
            .setContentTitle(title)
            .setContentText(messages)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)
            .setContentIntent(contentIntent)
            .setLargeIcon(mLargeIconForNotification)


        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // createNotificationChannel is called on every message; with an id that already exists it
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //If Android version is greater then and equal to Oreo then below channel will be used
            val notificationChannel =
                NotificationChannel(context.getString(R.string.app_name),
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            mBuilder.setChannelId(context.getString(R.string.app_name))
            notificationManager.createNotificationChannel(notificationChannel)

        }
        // Because the id is fixed at 1, each new notify call overwrites the previous notification.
        val id: Int = 1
        notificationManager.notify(id, mBuilder.build())
    }

    /**
     * Fetches and decodes the image on the calling thread. It returns null if any step throws, or
     * if decodeStream cannot decode the data.
     */
    private fun getLargeIconBitmap(iconPath: String): Bitmap? {
        val url: URL
        var image: Bitmap? = null
        try {
            url = URL(iconPath)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            image = BitmapFactory.decodeStream(input)
            connection.disconnect()
        } catch (e: Exception) {
            Log.e("TAG", e.message.toString())
        }

        return image
    }

    /**
     * Reuses the BitmapDrawable's own bitmap when it has one. Otherwise it draws the drawable
     * stretched onto a 400x300 ARGB_8888 canvas, and a null drawable gives a blank transparent
     * 400x300 bitmap.
     */
    private fun drawableToBitmap(drawable: Drawable?): Bitmap {

        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap
            }
        }

        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        drawable?.setBounds(0, 0, canvas.width, canvas.height)
        drawable?.draw(canvas)
        return bitmap
    }
}
