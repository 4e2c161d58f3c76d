/*
 * When the dialog's action fires, it schedules ShowEmojiRunnable on the input field 300 ms later,
 * which then opens the keyboard for the chat input.
 */
package app.chat.list

import app.graphql.ResourceIds
import app.ui.dialog.CommonDialog
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.colombo.common.emoji.view.EmojiEditText

class KeyboardShowCallback(val activity: ChatActivity) : CommonDialog.ActionListener {

    override fun onAction() {
        (activity.findCachedViewById(ResourceIds.chat_input_edit) as EmojiEditText)
            .postDelayed(ShowEmojiRunnable(this), 300L)
    }
}
