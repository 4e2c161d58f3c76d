/*
 * Opens the soft keyboard for the chat input field through KPSwitchConflictUtil, passing the emoji
 * panel it coordinates with; KeyboardShowCallback posts it with a 300 ms delay.
 */
package app.chat.list

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout
import app.graphql.ResourceIds
import com.zenrodor.colombo.common.emoji.view.EmojiEditText

class ShowEmojiRunnable(val owner: KeyboardShowCallback) : Runnable {

    override fun run() {
        cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.showKeyboard(
owner.activity.findCachedViewById(ResourceIds.chat_emoji_root) as KPSwitchFSPanelLinearLayout,
            owner.activity.findCachedViewById(ResourceIds.chat_input_edit) as EmojiEditText
        )
    }
}
