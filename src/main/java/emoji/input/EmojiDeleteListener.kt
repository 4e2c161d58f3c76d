package emoji.input

import android.view.View

import app.graphql.ResourceIds
import app.chat.list.ChatPresenterCallback

import com.zenrodor.colombo.common.emoji.view.EmojiEditText

class EmojiDeleteListener(val panel: EmojiPanelView) : View.OnClickListener {
  override fun onClick(view: View?){
    // The listener must be a ChatPresenterCallback or null; null makes the click do nothing.
    val callback = panel.listener as ChatPresenterCallback?
    if (callback != null) {
      val editText = callback.activity.findCachedViewById(ResourceIds.chat_input_edit) as EmojiEditText
      val textString = editText.text.toString()
      // For text ending in ']', scans back from the end and cuts the text at the first '[' found,
      // stopping at an earlier ']'; otherwise, or when no code is cut, the last character goes
      var i = if (textString.endsWith("]")) textString.length - 1 else -1
      var count = 0
      while (i >= 0) {
        // A ']' as the last character is part of the code being deleted. For "hi[ok]", the scan
        // cuts at index 2 and leaves "hi".
        if (textString[i] == ']' && i != textString.length - 1) break
        // The scan stops after the first cut, so an earlier '[' is left in place.
        if (textString[i] == '[') {
          count = textString.length - i
          val handledString = textString.substring(0, textString.length - count)
          (callback.activity.findCachedViewById(ResourceIds.chat_input_edit) as EmojiEditText).setText(handledString)
          break
        } else {
          count++
        }
        --i
      }
      if (textString.isNotEmpty() && (i < 0 || textString[i] == ']')) editText.text?.delete(textString.offsetByCodePoints(textString.length, -1), textString.length)
    }
  }
}
