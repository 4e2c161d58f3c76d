/*
 * Sends the input box text as a chat message and then clears the box; empty input sends nothing.
 */
package app.chat.list

import android.view.View
import app.util.StringUtils
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.colombo.common.emoji.view.EmojiEditText
import sg.olaa.chat.R

class SendMessageClickListener(
   val chatActivity: ChatActivity,
   ) : View.OnClickListener {
   override fun onClick(v: View?) {
      // The !! makes a missing chat_input_edit view throw NullPointerException on click.
      val inputView = chatActivity.findViewById<EmojiEditText>(R.id.chat_input_edit)!!
      if (!StringUtils.isEmpty(inputView.getText())) {
         chatActivity.chatViewModel.sendTextMessage(
            chatActivity.findViewById<EmojiEditText>(R.id.chat_input_edit)!!.getText()
               .toString()
         )
         // Clearing happens after sending, because the text is read from the view at send time.
         chatActivity.clearInputText()
      }
   }
}
