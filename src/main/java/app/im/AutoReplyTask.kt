/*
 * Parses the string passed as uid as JSON into a SayHiMessage and acts only on a pair of exactly
 * two messages. A robot-sent second message triggers an analytics event. Then TextState,
 * SayHiEvent and MessageHolder events go out on the default EventBus, the callback builds both
 * messages with fresh ids, and the unread count of the session with the other user is adjusted.
 */
package app.im

import android.os.Bundle
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.chat.event.SayHiEvent
import app.dragsort.GsonUtils
import chat.im.model.SayHiMessage
import chat.im.state.MessageHolder
import chat.im.state.TextState
import app.im2.IMDatabaseManager
import com.galravan.mdlog.MDLog
import org.greenrobot.eventbus.EventBus
import java.util.UUID

class AutoReplyTask(private val callback: ImMessageReceiver, private val uid: String) : Runnable {

    override fun run() {
        val message = GsonUtils.fromJson(uid, SayHiMessage::class.java)
        // A null result or message list ends the task with nothing posted.
        if (message == null || message.messages == null) {
            return
        }
        message.messages?.run messages@{
            // Lists of any other length are ignored.
            if (this.size == 2) {
                if (this[1].senderIsRobot) {
                    Bundle().apply {
                        this.putString("page", "chat.sayhi")
                        this.putString("action", "auto.reply")
                        this.putString("auto_id", this@messages[1].senderId.toString())
                        this.putString("item_id", this@messages[1].receiverId.toString())
                        // Age and gender are added only when a current user is loaded.
                        AccountManager.getInstance().user?.run {
                            this@apply.putString("item_age", this.age.toString())
                            this@apply.putString("item_gender", this.gender.name)
                        }
                    }.run {

                        MDLog.e("FirebaseLog", "event:olaa_task params: $this", null)
                        AnalyticsTracker.analytics?.logEvent("olaa_task", this)
                    }
                }

                val Sender = this[1].receiverId.toString()

                // TextState is posted only when the second message went to someone other than the
                // current user.
                if (Sender != AccountManager.getInstance().userId) {
                    EventBus.getDefault().post(TextState().apply {
                        text = this@messages[1].receiverId.toString()
                    })
                }


                EventBus.getDefault().post(SayHiEvent().apply {
                    type = 2
                    // userId is always the other party: if the second message goes from 42 to
                    // current user 7, receiverId matches, so senderId 42 is used; if 7 sent it to
                    // 42, receiverId 42 is used.
                    if (Sender != AccountManager.getInstance().userId) {
                        userId = this@messages[1].receiverId.toString()
                    } else {
                        userId = this@messages[1].senderId.toString()
                    }
                })


                EventBus.getDefault().post(MessageHolder().apply {
                    type = 2
                    bean = this@messages[0]
                })

                // Each built message gets its own random id.
                val msgId = UUID.randomUUID().toString()
                val lastId = UUID.randomUUID().toString()
                callback.buildSayHiMessage(this[0], msgId)
                callback.buildSayHiMessage(this[1], lastId)


                // update the session's unread count
                if (this[1].senderId.toString() != AccountManager.getInstance().userId) {
                    // The session is keyed by the other party; the third argument is 1 when the
                    // second message was received and 0 when the current user sent it.
                    IMDatabaseManager.getInstance().updateSessionUnreadCount2(
                        1,
                        this@messages[1].senderId.toString(),
                        1
                    )
                } else {
                    IMDatabaseManager.getInstance().updateSessionUnreadCount2(
                        1,
                        this@messages[1].receiverId.toString(),
                        0
                    )
                }

            }
        }


    }
}
