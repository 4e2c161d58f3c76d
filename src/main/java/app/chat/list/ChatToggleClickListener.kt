/*
 * A tap on the toggle only hides the chat activity's emoji panel, and the clicked view is ignored.
 */
package app.chat.list

import android.view.View
import com.zenrodor.colombo.chat.view.ChatActivity

class ChatToggleClickListener(
   val chatActivity: ChatActivity,
   ) : View.OnClickListener {
   override fun onClick(v: View?) {
      chatActivity.hideEmojiPanel()
   }
}
