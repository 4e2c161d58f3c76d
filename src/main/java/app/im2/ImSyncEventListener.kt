/*
 * Photon sync-event listener that logs each event's text form through ImLogger and does nothing
 * else.
 */
package app.im2

import android.os.Looper
import android.os.Process
import android.util.Log
import app.log.ImLogger
import app.im.EmptySyncListener
import com.galravan.photon.im.PhotonIMClient

class ImSyncEventListener(private val client: IMModel) : PhotonIMClient.PhotonIMSyncEventListener {
    override fun onSyncEvnet(syncEvent: Int) {
        // Stops when the model has no callback; a callback that is not an EmptySyncListener makes
        // the cast throw ClassCastException before anything is logged.
        val callback = IMModel.getCallback(client) ?: return
        callback as EmptySyncListener
        val eventMessage = "onSyncEvent event:" + IMStateStrings.getSyncMessageText(syncEvent)
        try {
            ImLogger.log(
                "imModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, eventMessage
            )
        } catch (e: Exception) {
            Log.e("imModel", "logi:" + e.message)
        }
    }
}
