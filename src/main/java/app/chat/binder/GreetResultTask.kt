/*
 * Acts on GreetCheckTask's session check. When GreetHelper.invert(allowed) is true, it caches the
 * greeting as a session message and opens the say-hi screen; otherwise it opens plain chat.
 */
package app.chat.binder

import com.zenrodor.colombo.chat.view.ChatActivity

class GreetResultTask(val greetTask: GreetCheckTask, val allowed: Boolean): Runnable {
    override fun run() {
        val invert = GreetHelper.invert(allowed)
        if (invert) {
            val session = GreetHelper.toSessionMessage(greetTask.greetUser)
            GreetHelper.cacheSession(session)
            ChatActivity.startSayHi(greetTask.activity, greetTask.uid)
        } else {
            ChatActivity.startChat(greetTask.activity, greetTask.uid)
        }
    }
}
