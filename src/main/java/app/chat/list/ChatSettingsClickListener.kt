/*
 * Opens the user dialog for the current chat id whenever the settings view is tapped.
 */
package app.chat.list

import android.view.View
import app.chat.binder.UserListAdapters
import com.zenrodor.colombo.chat.view.ChatActivity

class ChatSettingsClickListener(private val activity: ChatActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        UserListAdapters.showUserDialog(activity.supportFragmentManager, activity.chatViewModel.chatId)
    }
}
