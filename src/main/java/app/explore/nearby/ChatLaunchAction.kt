/*
 * When accepted, opens a chat with the dialog's current user and then dismisses that dialog.
 */
package app.explore.nearby

import androidx.fragment.app.FragmentActivity
import app.flash.match.request.FlashLiveDataHolder
import com.zenrodor.colombo.chat.view.ChatActivity

class ChatLaunchAction(
    private val activity: FragmentActivity,
    userId: String,
    private val dialog: VallaRiaResultDialog
) : FlashLiveDataHolder.Listener {

    override fun onAccept() {
        // The user id is read from the dialog when the accept happens, not stored earlier.
        ChatActivity.startChat(activity, dialog.userId)
        dialog.dismiss()
    }
}
