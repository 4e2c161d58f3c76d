/*
 * Wraps a badge-count update as a Runnable so it can be handed to an executor or handler. It
 * builds a notification through BadgeHelper, writes the count into that notification's
 * extraNotification object by reflection, and then passes the notification to
 * BadgeHelper.setBadgeCount.
 */
package app.chat.binder

import android.app.Notification
import android.content.Context

class BadgeUpdater(
    private val context: Context,
    private val badgeCount: Int
) : Runnable {
    // Sets the message count on the notification's extraNotification object through reflection.
    override fun run() {
        try {
            val notification: Notification = BadgeHelper.buildNotification(
                context,
                badgeCount
            )
            // getDeclaredField and getDeclaredMethod throw when the member is absent. The
            // exception lands in the catch, so setBadgeCount below runs only if the reflective
            // call succeeded.
            val extraNotification =
                notification.javaClass.getDeclaredField("extraNotification")
            val extraNotificationObj = extraNotification[notification]
            extraNotificationObj.javaClass.getDeclaredMethod(
                "setMessageCount",
                Int::class.javaPrimitiveType
            ).invoke(extraNotificationObj, badgeCount)
            BadgeHelper.setBadgeCount(
                notification,
                badgeCount
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
