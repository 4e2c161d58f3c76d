/*
 * Handles the delete-history popup entry. It logs analytics for matching chats, shows a
 * confirmation CommonDialog with a red confirm button, and closes the popup. Deletion starts only
 * when the dialog's confirm action runs DeleteHistoryCallback. That callback reads activity back
 * from this listener, so activity must stay a public property.
 */
package app.chat.list

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import app.analytics.AnalyticsTracker
import app.ui.dialog.CommonDialog
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.chat.view.ChatActivity
import sg.olaa.chat.R

class DeleteHistoryClickListener(val activity: ChatActivity, private val popupWindow: PopupWindow) : View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.chatViewModel.isMatchingChat()) {
            val params = Bundle()
            params.putString("page", "matching.option")
            params.putString("action", "delete.history")
            params.putString("item_id", activity.chatViewModel.chatId)
            params.putString("source", "matching_chat")
            MDLog.e("FirebaseLog", "event:click params: $params", null)
            AnalyticsTracker.analytics?.logEvent("click", params)
        }

        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager != null) {
            // The title, body and confirm label below are taken from string resources by id.
            val title: String = c.A.N.d(R.string.delete_chat_history_title)
            val content: String = c.A.N.d(R.string.delete_chat_history_content)
            val okText: String = c.A.N.d(R.string.word_delete)
            val dialog: CommonDialog = CommonDialog.newInstance().apply {
                titleText = title
                contentText = content
                confirmText = okText
                setConfirmColor(R.color.common_red)
                // Passing this listener lets the callback and its task reach the activity and its
                // view model.
                confirmListener = DeleteHistoryCallback(this@DeleteHistoryClickListener)
                // The dialog is shown with an empty fragment tag.
                showSafely(fragmentManager, "")
            }
        }

        // The popup closes whether or not a dialog was shown, and before the user answers.
        popupWindow.dismiss()
    }
}
