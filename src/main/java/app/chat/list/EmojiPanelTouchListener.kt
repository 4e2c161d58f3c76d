/*
 * When the finger lifts, hides both the emoji panel root and the soft keyboard, then resets the
 * panel icons to match.
 */
package app.chat.list

import android.view.MotionEvent
import android.view.View
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout
import com.zenrodor.colombo.chat.view.ChatActivity
import sg.olaa.chat.R

class EmojiPanelTouchListener(
   val chatActivity: ChatActivity,
   ) : View.OnTouchListener {
   override fun onTouch(v: View?, event: MotionEvent?): Boolean {
      if (event != null && event.action == MotionEvent.ACTION_UP) {
         cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.hidePanelAndKeyboard(chatActivity.findViewById<KPSwitchFSPanelLinearLayout>(R.id.chat_emoji_root))
         chatActivity.resetPanelIcons()
      }
      // Returns false for every event, so the touch is never consumed here and normal view
      // handling continues.
      return false
   }
}
