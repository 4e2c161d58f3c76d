/*
 * Image message content: width-to-height ratio, full and thumbnail URLs and local path, each
 * copied field by field by Message2.
 */
package app.im.model

class ImageBody : MessageContent {

    var whRatio = 0.0
    var fileUrl: String? = null
    var thumbUrl: String? = null
    var localFile: String? = null

    override fun toString(): String {
        return "IMImageBody(whRatio=$whRatio, fileUrl=$fileUrl, thumbUrl=$thumbUrl, localFile=$localFile)"
    }
}
