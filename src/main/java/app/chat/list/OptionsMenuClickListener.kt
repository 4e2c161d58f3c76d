/*
 * Before showing the options popup under the toolbar menu, picks which menu items are visible
 * based on the chat's mode flags.
 */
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
   override fun onClick(v: View?) {
      // The checks run in order and the first true flag wins. Say-hi chats show Report, available
      // chats show Clear history, self mode shows Report, flash remove and Clear history, and any
      // other chat shows Clear history, Blacklist and Report. Views a branch does not mention keep
      // whatever visibility they already had, for example mFlashRemove outside self mode.
      if (chatActivity.chatViewModel.isSayHiChat) {
         chatActivity.mBlacklist.visibility = View.GONE
         chatActivity.mClearHistory.visibility = View.GONE
         chatActivity.mReport.visibility = View.VISIBLE
      } else if (chatActivity.chatViewModel.isChatAvailable) {
         chatActivity.mBlacklist.visibility = View.GONE
         chatActivity.mReport.visibility = View.GONE
         chatActivity.mClearHistory.visibility = View.VISIBLE
      } else if (chatActivity.chatViewModel.isSelfMode) {
         chatActivity.mBlacklist.visibility = View.GONE
         chatActivity.mReport.visibility = View.VISIBLE
         chatActivity.mFlashRemove.visibility = View.VISIBLE
         chatActivity.mClearHistory.visibility = View.VISIBLE
         // Only the self-mode branch logs a show event for the delete option.
         val eventParams = Bundle()
         eventParams.putString("page", "matching.chat")
         eventParams.putString("action", "delete.option")
         MDLog.e("FirebaseLog", "event:" + "show" + " params: " + eventParams, null)
         AnalyticsTracker.analytics?.logEvent("show", eventParams)
      } else {
         chatActivity.mClearHistory.visibility = View.VISIBLE
         chatActivity.mBlacklist.visibility = View.VISIBLE
         chatActivity.mReport.visibility = View.VISIBLE
      }
      // The popup is shown after the visibility changes, so it opens with the chosen items.
      popupWindow.showAsDropDown(chatActivity.mToolMenu)
   }
}
