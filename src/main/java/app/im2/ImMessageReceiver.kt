/*
 * Receives each incoming SDK message, converts it to Message2 and routes it. Conversion happens
 * before the listener lookup, and the call ends without effect when IMModel has no listener for
 * the client. After logging, chatType 3 messages go to the custom message handler only when
 * customArg1 is 100, type 0 messages stop processing, and all others are queued on the message
 * handler. Audio messages additionally get a status entry in extra and an ExtrasDispatchTask
 * handed to ThreadUtils.execute.
 */
package app.im2

import android.os.Looper
import android.os.Process
import android.util.Log
import app.log.ImLogger
import app.im.ConnectionListener
import app.im.ExtrasDispatchTask
import app.im.model.CustomBody
import app.im.model.Message2
import app.resources.strings2.util.CollectionUtils
import com.galravan.photon.im.PhotonIMClient
import com.galravan.photon.im.PhotonIMMessage
import app.base.util.thread.ThreadUtils

class ImMessageReceiver(private val client: IMModel) : PhotonIMClient.PhotonIMMessageReceiver {
    override fun onReceiveMessage(message: PhotonIMMessage, from: String, timestamp: Long) {
        val message2 = Message2.fromPhotonMessage(message)
        val delegate = IMModel.getListener(client) ?: return
        val messages: ArrayList<Message2> = CollectionUtils.toArrayList(message2)
        // The listener must be a ConnectionListener or this cast throws; its imModel selects which
        // handlers receive the messages.
        val listener = delegate as ConnectionListener
        val sizeMessage = "onReceiveMessage size:" + messages.size
        try {
            ImLogger.log(
                "imModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, sizeMessage
            )
        } catch (e: Exception) {
            Log.e("imModel", "logi:" + e.message)
        }
        for (item in messages) {
            val itemMessage = "onReceiveMessage message:$item"
            try {
                ImLogger.log(
                    "imModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, itemMessage
                )
            } catch (e: Exception) {
                Log.e("imModel", "logi:" + e.message)
            }
            // chatType 3: only custom messages with customArg1 == 100 are handled
            if (item.chatType == 3) {
                // Cannot fail, because fromPhotonMessage always sets a CustomBody when chatType is
                // 3.
                val body = item.body as CustomBody
                if (body.customArg1 == 100) {
                    IMModel.getCustomMessageHandler(listener.imModel).onReceiveIm(item)
                }
                continue
            }
            if (item.messageType == 0) {
                // Returns from the whole method, so messages after an unknown one in the list are
                // not handled.
                return
            }
            IMModel.getMessageHandler(listener.imModel).enqueue(item)
            if (item.messageType == 4) {
                if (item.extra == null) {
                    item.extra = LinkedHashMap()
                }
                val extra = item.extra
                (extra as? LinkedHashMap<String, String>)?.put("status", "0")
                ThreadUtils.execute(2, ExtrasDispatchTask(extra, item))
            }
        }
    }
}
