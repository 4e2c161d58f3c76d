/*
 * Sets up a flash chat with one uid. It builds a chat-type-1 session marked with chat_type 200001,
 * and it saves that session and posts FlashSessionSavedEvent only when no such session exists. It
 * then stores a system message tagged raw_type 1100002 that carries the flash session text. The
 * message is saved even when the session already existed.
 */
package app.flash.match.request

import c.AppContext
import app.account.AccountManager
import flash.model.FlashSessionSavedEvent
import app.im.MessageFactory
import app.im2.IMDatabaseManager
import app.im.model.Session2
import org.greenrobot.eventbus.EventBus
import sg.olaa.chat.R

/**
 * 投放闪聊会话
 *
 */
class SendVallaRiaTask(private val uid: String) : Runnable {
    override fun run() {
        //如果会话不存在，补充会话
        val send = Session2().apply {
            lastMsgFr = uid
            lastMsgContent = ""
            chatWith = uid
            chatType = 1
            lastMsgType = 2
            lastMsgTime = 0
            extra = linkedMapOf()
        }
        send.extra?.put("chat_type", "200001")
        // chatWith was just set from the non-null uid, so this branch always runs.
        if (send.chatWith != null) {
            if (!IMDatabaseManager.getInstance().isSessionExist2(send.chatType, send.chatWith!!)) {
                IMDatabaseManager.getInstance().saveSession2(send)
                EventBus.getDefault().post(FlashSessionSavedEvent())
            }
            //闪聊会话内保存一条系统消息。
            AccountManager.getInstance().userId?.let {
                // No system message is saved when AccountManager has no user id.
                val message = MessageFactory.getInstance().createSystemMessage(uid, it)
                message.extra = linkedMapOf()
                message.extra?.put("raw_type", "1100002")
                message.extra?.put("sessionText", AppContext.getContext().getString(R.string.flash_session_content))
                IMDatabaseManager.getInstance().saveMessage2(message)
            }

        }

    }
}
