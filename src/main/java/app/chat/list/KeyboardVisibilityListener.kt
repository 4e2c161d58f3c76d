/*
 * Logs each keyboard show or hide under the "kbdebug" tag, and scrolls the chat to the bottom only
 * when the keyboard appears.
 */
package app.chat.list

import android.util.Log
import com.zenrodor.colombo.chat.view.ChatActivity

class KeyboardVisibilityListener(val activity: ChatActivity) : cn.dreamtobe.kpswitch.util.KeyboardUtil.OnKeyboardShowingListener {

    override fun onKeyboardShowing(isShowing: Boolean) {
        val state = if (isShowing) "showing" else "hiding"
        Log.d("kbdebug", String.format("Keyboard is %s", state))
        if (isShowing) {
            activity.scrollToBottom()
        }
    }
}
