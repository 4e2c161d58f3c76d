package app.chat.binder

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * update(context, 0) clears the app's notifications, and with them the unread badge they carry.
 */
object NotificationHelper {
    fun update(context: Context, count: Int) {
        if (count <= 0) {
            NotificationManagerCompat.from(context).cancelAll()
        }
    }
}
