/*
 * Forwards the library's read-receipt send result unchanged to an optional ImSendCallback; with
 * none, the result is dropped.
 */
package app.im2

import com.galravan.photon.im.PhotonIMClient

class ReadReceiptCallback(private val sendCallback: ImSendCallback?) : PhotonIMClient.PhotonIMSendCallback {
    override fun onSent(code: Int, msgId: String, timetag: Long) {
        if (sendCallback != null) {
            sendCallback!!.onSent(code, msgId, timetag)
        }
    }
}
