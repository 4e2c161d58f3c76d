/*
 * Turns a tap on the delete-history entry into a confirmation dialog whose confirm action goes to
 * ChatCallbackListener, then dismisses the menu.
 */
package app.roundcorner.style

import android.view.View
import app.ui.dialog.CommonDialog
import c.A.N
import sg.olaa.chat.R

class DeleteHistoryClickListener(val menuDialog: ChatSessionMenuDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val title = N.d(R.string.delete_chat_history_title)
        val content = N.d(R.string.delete_chat_history_content)
        val actionStr = N.d(R.string.word_delete)

        val manager = menuDialog.fragmentManager
        if (manager != null) {
            val dialog = CommonDialog.newInstance()
            dialog.titleText = title
            dialog.contentText = content
            dialog.confirmText = actionStr
            dialog.setConfirmColor(R.color.common_red)
            // The listener receives this object and the same three strings that the dialog shows.
            dialog.confirmListener = ChatCallbackListener(this, title, content, actionStr)
            dialog.showSafely(manager, "")
        }
        // Runs even when there is no fragment manager, so the menu closes with or without the
        // confirmation.
        menuDialog.dismissSafely()
    }
}
