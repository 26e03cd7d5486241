/*
 * Checks the messaging service under Robolectric by handing RemoteMessage objects straight to
 * onMessageReceived and then reading what the shadow NotificationManager holds. The message helper
 * builds a bundle with the gcm.n. notification keys. Each test then checks how many notifications
 * remain and what they carry: text, channel, id, large icon and the intent they open. onNewToken
 * is checked through the log.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.UserInterface.Activities.MainActivity
import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.Utills.FcmNotifications13
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FcmNotificationsTest {
    private lateinit var app: MyApp
    private lateinit var service: FcmNotifications13
    private lateinit var manager: NotificationManager

    @Before
    fun setUp() {
        app = Host.prepare()
        // Robolectric builds and creates the service, so onCreate has run before any message is
        // handed in.
        service = Robolectric.buildService(FcmNotifications13::class.java).create().get()
        manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /** A message as Firebase hands it to the service, with a notification payload. */
    private fun message(title: String, body: String, tag: String? = "news", icon: String? = null) = RemoteMessage(Bundle().apply {
        // A null tag or icon is stored as a null value, which lets tests cover messages that lack
        // those fields.
        putString("gcm.n.e", "1")
        putString("gcm.n.title", title)
        putString("gcm.n.body", body)
        putString("gcm.n.tag", tag)
        putString("gcm.n.icon", icon)
    })

    @Test
    fun aNotificationPayloadPostsOneNotificationThatOpensMain() {
        service.onMessageReceived(message("Level", "Try the laser"))
        service.onMessageReceived(message("Themes", "Ten styles"))
        // Two messages were sent, yet single() demands exactly one remaining notification,
        // carrying the second message's title and text. The later post must therefore replace the
        // earlier one under notification id 1.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Themes", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Ten styles", posted.extras.getString(Notification.EXTRA_TEXT))
        // The channel id must equal the app_name string, and the content intent must open
        // MainActivity with the extra from set to fcm.
        assertEquals(app.getString(R.string.app_name), posted.channelId)
        assertEquals(1, shadowOf(manager).activeNotifications.single().id)
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertEquals("fcm", opens.getStringExtra("from"))
        // onNewToken is expected to log the token under the Token tag.
        service.onNewToken("token-1")
        assertTrue(ShadowLog.getLogsForTag("Token").any { it.msg == "token-1" })
    }

    @Test
    fun aMessageWithoutATagOrWithAnIconThatCannotBeHadStillPosts() {
        // A null-tag message followed by one tagged news must still leave a single notification,
        // so the tag does not keep them apart.
        service.onMessageReceived(message("Level", "No tag", tag = null))
        assertEquals("No tag", shadowOf(manager).allNotifications.single().extras.getString(Notification.EXTRA_TEXT))
        service.onMessageReceived(message("Level", "Bad icon", icon = "no-such-icon"))
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Bad icon", posted.extras.getString(Notification.EXTRA_TEXT))
        // An icon name that resolves to nothing must neither stop the post nor leave the large
        // icon empty.
        assertTrue(posted.getLargeIcon() != null)
    }

    @Test
    fun aDataOnlyMessagePostsNothing() {
        // With no gcm.n. keys the message carries only data, and nothing may be posted.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("level", "1") }))
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
