/*
 * Handles the share request result for the result dialog. On success it opens a chat with the
 * dialog's userId and then dismisses; on error it only dismisses.
 */
package app.explore.nearby

import app.flash.match.request.ShareResultListener
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.framework.http.BusinessException

class ResultActionHandler(val dialog: VallaRiaResultDialog) : ShareResultListener {
    override fun onSuccess(resultCode: Int) {
        ChatActivity.startChat(dialog.activity, dialog.userId)
        dialog.dismiss()
    }

    override fun onError(error: BusinessException) {
        dialog.dismiss()
    }
}
