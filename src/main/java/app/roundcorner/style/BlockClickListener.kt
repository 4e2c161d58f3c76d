/*
 * Opens the block dialog for the session's chatWith user and logs a click once that user's data
 * arrives. Both steps need a fragment manager, a session and a user, while the menu is dismissed
 * in every case.
 */
package app.roundcorner.style

import android.os.Bundle
import android.view.View
import app.chat.im.UserInfoRepository

internal class BlockClickListener(private val menuDialog: ChatSessionMenuDialog)
    : View.OnClickListener {

    override fun onClick(view: View) {
        val manager = menuDialog.fragmentManager
        if (manager != null) {
            val session = menuDialog.session
            if (session != null) {
                val contact = session.chatWith
                if (contact != null) {
                    ChatSessionBlockDialog.show(
                        manager,
                        contact, "chat_session", false)
                    val bundle = Bundle()
                    bundle.putString("page", "chat.list")
                    bundle.putString("action", "setting.blacklist")
                    // The observer is tied to menuDialog's lifecycle, so it only receives data
                    // while that lifecycle is active.
                    UserInfoRepository.getUserLiveData(contact)
                        .observe(menuDialog, ClickLogObserver(bundle))
                }
            }
        }
        menuDialog.dismissSafely()
    }
}
