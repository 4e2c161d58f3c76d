/*
 * Background job queued by bindSayHiFeed when no cached text exists. With chatWith and id present,
 * it reads the message content from IMDatabaseManager and caches it in extra if extra is a mutable
 * map. It then saves extra and passes the text to SetTextRunnable via BackgroundExecutor.post.
 */
package chat.message.view

import android.widget.TextView
import common.thread.BackgroundExecutor
import app.im2.IMDatabaseManager
import app.im.model.Message2

public class SayHiFeedRunnable(val imMessage: Message2, val textView: TextView) : Runnable {
    override fun run() {
        val message = imMessage
        message.chatWith?.let { chatWith ->
            message.id?.let { msgId ->
                val text = IMDatabaseManager.getInstance().findMessageContent2(message.chatType, chatWith, msgId)
                (message.extra as? MutableMap<String, String>)?.put("say_hi_feed_text", text)
                message.extra?.let {
                    IMDatabaseManager.getInstance().updateMessageExtra2(message.chatType, chatWith, msgId, it)
                }
                BackgroundExecutor.post(SetTextRunnable(text, chatWith, this@SayHiFeedRunnable))
            }
        }
    }
}
