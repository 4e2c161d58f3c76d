/*
 * Converts chat sessions between the app's Session2 and the SDK's PhotonIMSession by copying
 * fields one to one. On the way in, the last-message preview for lastMsgType 3, 4 and 5 is
 * replaced by a localized label read through AppContextHolder.context, so that context must be
 * ready before conversion. toPhotonSession copies lastMsgContent as stored, so a session converted
 * in and back out carries the label instead of the SDK's original text.
 */
package app.im.model

import app.im2.StringIds
import com.galravan.photon.im.PhotonIMSession
import app.context.AppContextHolder

class Session2 {

    var chatWith: String? = null
    var unreadCount = 0             //未读数
    var lastMsgType = 0             //最后一条消息类型
    var lastMsgId: String? = null      //最后一条消息id
    var chatType = 0
    var lastMsgFr: String? = null     //最后一条消息发送方
    var lastMsgTo: String? = null     //最后一条消息接受方
    var lastMsgContent: String? = null  //最后一条消息内容, 视频, 图片, 语音的固定文案
    var lastMsgTime: Long = 0       //最后一条消息时间戳
    var lastMsgStatus = 0           // 最后一条消息状态
    var orderId: Long = 0
    var draft: String? = null         // 草稿
    /**
     * isSayHi, messageExtra and sayHiId keep their defaults here; neither conversion reads or
     * writes them.
     */
    var isSayHi = false
    var extra: MutableMap<String, String>? = null
    var messageExtra: Map<String, String>? = null
    var sayHiId = ""
    var customArg1 = 0
    override fun toString(): String {
        return """
            IMSession(chatWith=$chatWith, unreadCount=$unreadCount, lastMsgType=$lastMsgType, lastMsgId=$lastMsgId, chatType=$chatType, lastMsgFr=$lastMsgFr, lastMsgTo=$lastMsgTo, lastMsgContent=$lastMsgContent, lastMsgTime=$lastMsgTime, lastMsgStatus=$lastMsgStatus, orderId=$orderId, draft=$draft, isSayHi=$isSayHi, extra=$extra, messageExtra=$messageExtra, sayHiId='$sayHiId')
        """.trimIndent()
    }

    companion object {
        @JvmStatic
        fun fromPhotonSession(session: PhotonIMSession): Session2 {
            val session2 = Session2()
            session2.chatWith = session.chatWith
            session2.unreadCount = session.unreadCount
            session2.lastMsgType = session.lastMsgType
            session2.lastMsgId = session.lastMsgId
            session2.lastMsgFr = session.lastMsgFr
            session2.lastMsgTo = session.lastMsgTo
            session2.lastMsgContent = session.lastMsgContent
            session2.lastMsgTime = session.lastMsgTime
            session2.lastMsgStatus = session.lastMsgStatus
            session2.orderId = session.orderId
            session2.chatType = session.chatType
            session2.draft = session.draft
            session2.extra = session.extra
            session2.customArg1 = session.customArg1
            // Example: lastMsgType 4 replaces lastMsgContent with the chat_session_voice string,
            // while type 2 keeps the SDK's text unchanged.
            when (session2.lastMsgType) {
                3 -> {
                    session2.lastMsgContent = AppContextHolder.context.getString(StringIds.chat_session_img)
                }
                4 -> {
                    session2.lastMsgContent = AppContextHolder.context.getString(StringIds.chat_session_voice)
                }
                5 -> {
                    session2.lastMsgContent = AppContextHolder.context.getString(StringIds.chat_session_video)
                }
                else -> {
                }
            }
            return session2
        }

        @JvmStatic
        fun toPhotonSession(session2: Session2): PhotonIMSession {
            val session = PhotonIMSession()
            session.chatWith = session2.chatWith
            session.unreadCount = session2.unreadCount
            session.lastMsgType = session2.lastMsgType
            session.lastMsgId = session2.lastMsgId
            session.lastMsgFr = session2.lastMsgFr
            session.lastMsgTo = session2.lastMsgTo
            session.lastMsgContent = session2.lastMsgContent
            session.lastMsgTime = session2.lastMsgTime
            session.lastMsgStatus = session2.lastMsgStatus
            session.orderId = session2.orderId
            session.draft = session2.draft
            session.chatType = session2.chatType
            session.extra = session2.extra
            session.customArg1 = session2.customArg1
            return session
        }
    }
}
