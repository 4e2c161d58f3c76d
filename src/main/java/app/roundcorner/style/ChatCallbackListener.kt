/*
 * A dialog action listener that, when its action fires, passes a ReportChatRunnable wrapping
 * itself to ThreadUtils.execute.
 */
package app.roundcorner.style

import app.ui.dialog.CommonDialog
import app.base.util.thread.ThreadUtils

class ChatCallbackListener(val owner: DeleteHistoryClickListener, text: String, extraText: String, subText: String) : CommonDialog.ActionListener {
    override fun onAction() {
        ThreadUtils.execute(2, ReportChatRunnable(this))
    }
}
