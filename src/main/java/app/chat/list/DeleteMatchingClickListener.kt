/*
 * Handles the delete-matching option in the popup. It logs a click analytics event for the current
 * chat uid, opens the session block dialog and then closes the popup.
 */
package app.chat.list

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import app.analytics.AnalyticsTracker
import app.roundcorner.style.ChatSessionBlockDialog
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.chat.view.ChatActivity

class DeleteMatchingClickListener(
   val chatActivity: ChatActivity,
   val popupWindow: PopupWindow,
   ) : View.OnClickListener {
   override fun onClick(v: View?) {
      // The parameters carry page, action, the chat uid as item_id, and the source, and they are
      // written to the debug log before being sent.
      val eventParams = Bundle()
      eventParams.putString("page", "matching.option")
      eventParams.putString("action", "delete.matching")
      eventParams.putString("item_id", chatActivity.chatViewModel.chatUid)
      eventParams.putString("source", "matching_chat")
      MDLog.e("FirebaseLog", "event:click params: $eventParams", null)
      // When analytics is null, the event is skipped but the dialog still shows.
      AnalyticsTracker.analytics?.logEvent("click", eventParams)
      ChatSessionBlockDialog.show(chatActivity.supportFragmentManager, chatActivity.chatViewModel.chatUid, "flash_chat",   true)
      popupWindow.dismiss()
   }
}
