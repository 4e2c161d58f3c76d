package app.chat.im

import app.chat.event.BlockSuccessEvent
import app.im2.IMDatabaseManager
import org.greenrobot.eventbus.EventBus

class BlockSuccessTask(val callback: BlockUserCallback) : Runnable {
    override fun run() {
        // Errors during local cleanup are logged and go no further, so BlockSuccessEvent is always posted.
        try {
            IMDatabaseManager.instance.deleteSession2(1, callback.uid, true)
            DaleMessageUploader.uploadDaleMessage(callback.uid, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        EventBus.getDefault().post(BlockSuccessEvent(callback.uid))
    }
}
