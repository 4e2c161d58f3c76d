/*
 * Calls uploadDaleMessage with the session's chatWith only when chatWith is set and lastMsgId is
 * not empty. A null session does nothing.
 */
package app.roundcorner.style

import app.chat.im.DaleMessageUploader as MessageUploader
import app.util.StringUtils

class ReportChatRunnable(val source: ChatCallbackListener) : Runnable {
    override fun run() {
        source.owner.menuDialog.session?.let {
            if (it.chatWith !== null && !StringUtils.isEmpty(it.lastMsgId)) {
                MessageUploader.uploadDaleMessage(it.chatWith!!)
            }
        }
    }
}
