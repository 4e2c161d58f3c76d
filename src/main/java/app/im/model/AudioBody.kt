/*
 * Audio message content: remote URL, local file path and duration, mapped to Photon's audio body
 * by Message2.
 */
package app.im.model

class AudioBody : MessageContent {
    var mediaTime: Long = 0
    var fileUrl: String? = null
    var localFile: String? = null

    override fun toString(): String {
        return "IMAudioBody(mediaTime=$mediaTime, fileUrl=$fileUrl, localFile=$localFile)"
    }
}
