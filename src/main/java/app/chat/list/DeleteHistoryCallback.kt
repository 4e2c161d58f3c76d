/*
 * Runs when the delete-history dialog is confirmed. It logs analytics for matching chats, marks
 * the view model as deleting, and then queues DeleteHistoryTask.
 */
package app.chat.list

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.base.util.thread.ThreadUtils
import app.ui.dialog.CommonDialog
import com.galravan.mdlog.MDLog

class DeleteHistoryCallback(val dialog: DeleteHistoryClickListener) : CommonDialog.ActionListener {

    override fun onAction() {
        val activity = dialog.activity
        if (activity.chatViewModel.isMatchingChat()) {
            val params = Bundle()
            // The page tag here differs from the one DeleteHistoryClickListener logs for the menu
            // tap.
            params.putString("page", "notice.matching")
            params.putString("action", "delete.history")
            params.putString("item_id", activity.chatViewModel.chatId)
            params.putString("source", "matching_chat")
            MDLog.e("FirebaseLog", "event:click params: $params", null)
            AnalyticsTracker.analytics?.logEvent("click", params)
        }

        // The flag is set before the task is queued, so it is already on when the deletion work
        // starts.
        activity.chatViewModel.markHistoryDeleting(true)
        // The task reaches the activity back through this callback's dialog field.
        ThreadUtils.execute(2, DeleteHistoryTask(this))
    }
}
