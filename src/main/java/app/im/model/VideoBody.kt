/*
 * Video message content; Message2 maps thumbUrl to Photon's coverUrl and mediaTime to videoTime,
 * other fields by name.
 */
package app.im.model

class VideoBody : MessageContent {
    var whRatio = 0.0
    var fileUrl: String? = null
    var thumbUrl: String? = null
    var localFile: String? = null
    var mediaTime: Long = 0
    override fun toString(): String {
        return "IMVideoBody(mediaTime=$mediaTime, fileUrl=$fileUrl, localFile=$localFile, thumbUrl=$thumbUrl, whRatio=$whRatio)"
    }
}
