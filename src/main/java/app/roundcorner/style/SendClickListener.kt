/*
 * Send button handler: it ignores taps while a send is marked in progress, and otherwise sends
 * non-empty input through the view model.
 */
package app.roundcorner.style

import android.view.View
import app.util.StringUtils
import common.thread.BackgroundExecutor

class SendClickListener(val host: SayHiDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (host.isHasSent()) {
            return
        }
        val targetUser = host.getTargetUser()
        if (targetUser != null && targetUser.official) {
            host.dismissSafely()
        }
        val content = host.getInputView().text
        if (!StringUtils.isEmpty(content) && StringUtils.isNotEmpty(content)) {
            host.setHasSent(true)
            // The sent flag blocks repeat taps until SendResetTask clears it 1000 ms later; the
            // feed id is sent only when isSelfFlag() is true, else an empty string.
            BackgroundExecutor.postDelayed(SayHiDialog::class.java.simpleName, SendResetTask(this), 1000L)
            host.getViewModel().sendSayHiContent(content.toString(), if (host.isSelfFlag()) host.getFeedId() else "")
        }
    }
}
