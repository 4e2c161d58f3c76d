/*
 * Forwards the library's send result (code, message id, time tag) to an optional ImSendCallback;
 * with none, it is dropped.
 */
package app.im2

import com.galravan.photon.im.PhotonIMClient

class MessageSendCallback(private val sendCallback: ImSendCallback?) :
    PhotonIMClient.PhotonIMSendCallback {
    override fun onSent(code: Int, msgId: String, timetag: Long) {
        if (sendCallback != null) {
            sendCallback!!.onSent(code, msgId, timetag)
        }
    }
}
