package app.chat.list

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import app.analytics.AnalyticsTracker
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.chat.view.ChatActivity

class OptionsMenuClickListener(
   val chatActivity: ChatActivity,
   val popupWindow: PopupWindow,
   ) : View.OnClickListener {
   /**
    * Sets which menu rows are visible, then shows the popup under the tool menu view. Branches are
    * checked in order: say-hi first, then chat-available, then self mode.
    */
   override fun onClick(v: View?) {
      if (chatActivity.chatViewModel.isSayHiChat) {
         chatActivity.blacklistView.visibility = View.GONE
         chatActivity.clearHistoryView.visibility = View.GONE
         chatActivity.reportView.visibility = View.VISIBLE
      } else if (chatActivity.chatViewModel.isChatAvailable) {
         chatActivity.blacklistView.visibility = View.GONE
         chatActivity.reportView.visibility = View.GONE
         chatActivity.clearHistoryView.visibility = View.VISIBLE
      } else if (chatActivity.chatViewModel.isSelfMode) {
         chatActivity.blacklistView.visibility = View.GONE
         chatActivity.reportView.visibility = View.VISIBLE
         chatActivity.flashRemoveView.visibility = View.VISIBLE
         chatActivity.clearHistoryView.visibility = View.VISIBLE
         // A show event is logged only when the self-mode menu opens.
         val eventParams = Bundle()
         eventParams.putString("page", "matching.chat")
         eventParams.putString("action", "delete.option")
         MDLog.e("FirebaseLog", "event:" + "show" + " params: " + eventParams, null)
         AnalyticsTracker.analytics?.logEvent("show", eventParams)
      } else {
         chatActivity.clearHistoryView.visibility = View.VISIBLE
         chatActivity.blacklistView.visibility = View.VISIBLE
         chatActivity.reportView.visibility = View.VISIBLE
      }
      popupWindow.showAsDropDown(chatActivity.toolMenuView)
   }
}
