/*
 * Text message content holding a single string, copied to and from Photon's text body by Message2.
 */
package app.im.model

/**
 * 文本消息实体
 *
 */
class TextBody : MessageContent {

    /**
     * 文本消息体内容
     */
    var content: String? = null

    override fun toString(): String {
        return "IMTextBody(content=$content)"
    }
}
