/*
 * Runnable that clears local chat state for the reported user on ReportActivity.
 */
package app.chat.im.report

import app.chat.event.ChatListDeleteEvent
import app.chat.im.DaleMessageUploader
import app.im2.IMDatabaseManager
import com.zenrodor.colombo.im.view.ReportActivity
import org.greenrobot.eventbus.EventBus

class ReportSubmitTask(val activity: ReportActivity) : Runnable {
    override fun run() {
        // When remoteId is null, nothing happens.
        activity.remoteId?.let {
            try {
                // Any exception from deleting the session or uploading is swallowed.
                // ChatListDeleteEvent is still posted afterwards, so listeners are told either
                // way.
                IMDatabaseManager.getInstance().deleteSession2(1, it, true)
                DaleMessageUploader.uploadDaleMessage(it, false)
            } catch (ignored: Exception) {
            }
            EventBus.getDefault().post(ChatListDeleteEvent(it))
        }
    }
}
