package app.im

import app.account.AccountManager
import app.base.util.thread.ThreadUtils
import app.chat.im.MessageSyncTask
import app.im.model.AudioBody
import app.im.model.CustomBody
import app.im.model.ImageBody
import app.im.model.Message2
import app.im.model.MessageContent
import app.im.model.TextBody
import app.im.model.VideoBody
import app.im2.IMModel
import java.util.UUID

/**
 * Builds the one-to-one Message2 records of the chat screen and sends them through IMModel.
 * Media messages carry their local file and are sent by UploadModel once the file is uploaded;
 * a text message is stored and sent as soon as it is built.
 */
class MessageFactory private constructor() {

    companion object {
        private val INSTANCE = MessageFactory()

        @JvmStatic
        fun getInstance(): MessageFactory = INSTANCE
    }

    /**
     * The result of the send is handled by SendCallback, which sets the message status and posts
     * a SendState.
     */
    fun sendMessage(message: Message2) {
        IMModel.getInstance().sendMessage2(message, SendCallback(message))
    }

    /** A text from the current user to uid, stored with its session and sent at once. */
    fun createTextMessage(content: String, uid: String): Message2 {
        val message = createMessage(uid, 2, TextBody().apply { this.content = content })
        message.status = 2
        ThreadUtils.execute(2, MessageSyncTask(message))
        sendMessage(message)
        return message
    }

    /** An image message holding the picked file; its urls are filled in after the upload. */
    fun createFileMessage(path: String, uid: String): Message2 {
        return createMessage(uid, 3, ImageBody().apply { localFile = path })
    }

    fun createVideoMessage(path: String, thumbUrl: String, uid: String, duration: Long): Message2 {
        return createMessage(uid, 5, VideoBody().apply {
            localFile = path
            this.thumbUrl = thumbUrl
            mediaTime = duration
        })
    }

    fun createVoiceMessage(filePath: String, uid: String, duration: Long): Message2 {
        return createMessage(uid, 4, AudioBody().apply {
            localFile = filePath
            mediaTime = duration
        })
    }

    /**
     * A local custom message that uid sent to the current user (selfId); the caller sets its
     * raw_type and stores it. It is never sent.
     */
    fun createSystemMessage(uid: String, selfId: String): Message2 {
        val message = Message2()
        message.id = UUID.randomUUID().toString()
        message.chatType = 1
        message.chatWith = uid
        message.from = uid
        message.to = selfId
        message.time = System.currentTimeMillis()
        message.messageType = 1
        message.body = CustomBody()
        message.isMySend = false
        return message
    }

    private fun createMessage(uid: String, messageType: Int, body: MessageContent): Message2 {
        val message = Message2()
        message.id = UUID.randomUUID().toString()
        message.chatType = 1
        message.chatWith = uid
        message.from = AccountManager.getInstance().userId
        message.to = uid
        message.time = System.currentTimeMillis()
        message.messageType = messageType
        message.body = body
        message.isMySend = true
        return message
    }
}
