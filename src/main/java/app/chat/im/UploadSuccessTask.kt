/*
 * Only when sendEnabled is set, clears uid's local messages, rewrites its session extra map, and
 * then posts a FlagHolder and a SendState with count 1.
 */
package app.chat.im

import app.im2.IMDatabaseManager
import chat.im.state.FlagHolder
import chat.im.state.SendState
import org.greenrobot.eventbus.EventBus
import java.util.LinkedHashMap

class UploadSuccessTask constructor(private val owner: UploadDaleMessageCallback) : Runnable {
    override fun run() {
        if (owner.sendEnabled) {
            IMDatabaseManager.getInstance().clearMessages(1, owner.uid)
            // The map stays empty when withChatType is false, so the extra is then updated with no
            // entries.
            val map = LinkedHashMap<String, String>()
            if (owner.withChatType) {
                map["chat_type"] = "200001"
            }
            IMDatabaseManager.getInstance().updateSessionExtra2(1, owner.uid, map)
            EventBus.getDefault().post(FlagHolder())
            val resendEvent = SendState()
            resendEvent.count = 1
            EventBus.getDefault().post(resendEvent)
        }
    }
}
