/*
 * Receives Photon resend results and ignores them: onSent has an empty body.
 */
package app.im2

import com.galravan.photon.im.PhotonIMClient

class ImReSendCallback : PhotonIMClient.PhotonIMReSendCallback {

    override fun onSent(code: Int, msgId: String, time: Long, status: Int, reMsgId: String, content: String) {
    }
}
