/*
 * Asks the chat activity's user view model, if it exists, to reload user info.
 */
package app.chat.list

import com.zenrodor.colombo.chat.view.ChatActivity

class CancelTaskRunnable(val activity: ChatActivity) : Runnable {

    override fun run() {
        val model = activity.userViewModel
        model?.loadUserInfo()
    }
}
