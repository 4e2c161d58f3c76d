package app.chat.binder

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import sg.olaa.chat.R

/**
 * Launcher badge through a notification: launchers that count notifications (MIUI reads the
 * message count set on the notification) show badgeCount on the app icon while it is posted.
 */
object BadgeHelper {
    private const val CHANNEL_ID = "badge"
    private const val NOTIFICATION_ID = 1001

    private var manager: NotificationManager? = null

    /** Builds the silent badge notification carrying count as its number. */
    @JvmStatic
    fun buildNotification(context: Context, count: Int): Notification {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager = notificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.badger_content))
            .setNumber(count)
            .setAutoCancel(true)
            .build()
    }

    /** Posts the badge notification; a count of 0 or less removes it and so clears the badge. */
    @JvmStatic
    fun setBadgeCount(notification: Notification, count: Int) {
        val notificationManager = manager ?: return
        if (count > 0) {
            notification.number = count
            notificationManager.notify(NOTIFICATION_ID, notification)
        } else {
            notificationManager.cancel(NOTIFICATION_ID)
        }
    }
}
