/*
 * When run, hides the chat's emoji panel if it is showing.
 */
package app.chat.list

import com.zenrodor.colombo.chat.view.ChatActivity

class RefreshRunnable(val activity: ChatActivity) : Runnable {

    override fun run() {
        activity.hideEmojiPanelIfVisible()
    }
}
