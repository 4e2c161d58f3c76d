/*
 * Handles the blacklist entry of the chat settings popup. It logs a "click" analytics event tagged
 * with the current chat id, opens the session block dialog for that chat, and then closes the
 * popup.
 */
package app.chat.list

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import app.analytics.AnalyticsTracker
import app.roundcorner.style.ChatSessionBlockDialog
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.chat.view.ChatActivity

class BlacklistClickListener(val activity: ChatActivity, private val popupWindow: PopupWindow) : View.OnClickListener {

    override fun onClick(v: View) {
        val params = Bundle()
        params.putString("page", "chat.msgsetting")
        params.putString("action", "setting.blacklist")
        params.putString("item_id", activity.chatViewModel.chatId)
        MDLog.e("FirebaseLog", "event:click params: $params", null)
        // The same Bundle is logged locally first; the analytics call is skipped when
        // AnalyticsTracker.analytics is null.
        AnalyticsTracker.analytics?.logEvent("click", params)

        val fragmentManager = activity.supportFragmentManager
        ChatSessionBlockDialog.show(fragmentManager, activity.chatViewModel.chatId, "chat", false)
        popupWindow.dismiss()
    }
}
