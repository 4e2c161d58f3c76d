package chat.im.batch

import app.im.model.Message2
import app.im.model.Session2
import app.im.model.TextBody
import app.context.AppContextHolder
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import sg.olaa.chat.R

/**
 * 全局变量
 *
 */
class ChatGlobals {

    /** The chat list fragment while its view exists; SessionFragment sets and clears it. */
    var ownerFragment: Fragment? = null

    fun setOwner(fragment: Fragment?) {
        ownerFragment = fragment
    }

    /** Puts the shared chat settings back to their defaults. */
    fun reset() {
        soundEnabled = true
        vibrateEnabled = true
    }

    companion object {
        private val INSTANCE = ChatGlobals()

        @JvmStatic
        fun getInstance(): ChatGlobals = INSTANCE

        var sessionLiveData: ViewModel? = null

        /**
         * Both start true; enableSound can only turn sound back on.
         */
        var soundEnabled = true//默认发送声音
        var vibrateEnabled = true

        fun enableSound() {
            soundEnabled = true
        }

        /** Set when a logged-in user's IM session has been started (MainViewModel). */
        private var sessionActive = false

        fun setSessionActive(active: Boolean) {
            sessionActive = active
        }

        fun isSessionActive(): Boolean = sessionActive

        /**
         * Set when the IM login reports the session offline (LoginRequest error 2); a successful
         * history load clears it.
         */
        var sessionEnabled = false

        fun setSessionExpired(expired: Boolean) {
            sessionEnabled = expired
        }

        /** Drops the shared session view model, so the chat list starts from a fresh one. */
        fun clearSession() {
            sessionLiveData = null
        }

        /**
         * Copies chat type, peers, id, time and type from the message into a new session item.
         */
        fun toSessionItem(message: Message2): Session2 {
            val item = Session2()
            item.chatType = message.chatType
            item.chatWith = message.chatWith
            item.lastMsgFr = message.from
            item.lastMsgTo = message.to
            item.lastMsgId = message.id
            item.lastMsgTime = message.time
            item.lastMsgType = message.messageType

            // Type 2 uses the text itself; 3, 4 and 5 use localized image, voice and video labels.
            // Other types leave lastMsgContent unset.
            when (item.lastMsgType) {
                2 -> {
                    // A type-2 message whose body is not a TextBody leaves the preview unset.
                    val body = message.body as? TextBody
                    if (body != null) {
                        item.lastMsgContent = body.content
                    }
                }
                3 -> {
                    item.lastMsgContent = AppContextHolder.context.getString(R.string.chat_session_img)

                }

                4 -> {
                    item.lastMsgContent = AppContextHolder.context.getString(R.string.chat_session_voice)

                }
                5 -> {
                    item.lastMsgContent = AppContextHolder.context.getString(R.string.chat_session_video)

                }
            }
            return item
        }

    }
}
