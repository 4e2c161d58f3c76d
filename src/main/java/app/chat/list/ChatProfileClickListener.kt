/*
 * Handles a tap on the chat's profile header. It chooses between the profile page and the user
 * dialog from the chat partner's official flag, their uid, and whether this is a matching chat.
 */
package app.chat.list

import android.view.View
import app.chat.binder.UserListAdapters
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.colombo.user.view.UserProfileActivity

class ChatProfileClickListener(private val activity: ChatActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val userInfo = activity.chatViewModel.messageUser
        val uid = userInfo?.uid

        // 0: not VIP, 1: other VIP, 2 and 3: the two reserved uids
        val userInfo2 = activity.chatViewModel.messageUser
        // A missing or non-official user gives 0; an official user gives 3 for uid "10002", 2 for
        // "10000", and 1 otherwise.
        val kind = when {
            userInfo2 == null || userInfo2.official.not() -> 0
            uid == "10002"  -> 3
            uid == "10000" -> 2
            else -> 1
        }

        // True only for kinds 0 and 2. For example, an official user with uid "10000" gets the
        // profile page, and one with "10002" does not.
        if (kind == 0 || (kind != 1 && kind != 3)) {
            if (!activity.chatViewModel.isMatchingChat()) {
                UserProfileActivity.launcher.launch(activity, activity.chatViewModel.chatId)
            }
        }

        // A matching chat gets the user dialog for every kind, because the launch above is skipped
        // for it.
        if (activity.chatViewModel.isMatchingChat()) {
            UserListAdapters.showUserDialog(activity.supportFragmentManager, activity.chatViewModel.chatId)
        }
    }
}
