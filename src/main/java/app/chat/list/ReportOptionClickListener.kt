/*
 * Opens the report screen for the current chat user from the options popup, then closes the popup.
 */
package app.chat.list

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import app.analytics.AnalyticsTracker
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.colombo.im.view.ReportActivity

class ReportOptionClickListener(
   val chatActivity: ChatActivity,
   val popupWindow: PopupWindow,
   ) : View.OnClickListener {
   override fun onClick(v: View?) {
      // With an empty chat uid nothing is reported, but the popup is still dismissed.
      if (chatActivity.chatViewModel.chatUid.isNotEmpty()) {
         val uid = chatActivity.chatViewModel.chatUid
         // Only self-mode chats log a click analytics event before the report opens.
         if (chatActivity.chatViewModel.isSelfMode) {
            val eventParams = Bundle()
            eventParams.putString("page", "matching.option")
            eventParams.putString("action", "option.report")
            eventParams.putString("item_id", chatActivity.chatViewModel.chatUid)
            MDLog.e("FirebaseLog", "event:" + "click" + " params: " + eventParams, null)
            AnalyticsTracker.analytics?.logEvent("click", eventParams)
         }
         // The boolean is true for say-hi or self-mode chats. The source tag is say_hi_chat,
         // flash_chat or chat, and say-hi is checked first, so a chat with both flags set is
         // tagged say_hi_chat.
         ReportActivity.startReport(chatActivity, uid, "USER", chatActivity.chatViewModel.isSayHiChat || chatActivity.chatViewModel.isSelfMode,
            if (chatActivity.chatViewModel.isSayHiChat) "say_hi_chat"  else if (chatActivity.chatViewModel.isSelfMode) "flash_chat" else "chat")
      }
      popupWindow.dismiss()
   }
}
