package app.chat.list

import android.view.View
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import com.zenrodor.colombo.chat.view.ChatActivity
import kotlinx.android.synthetic.main.activity_chat.chat_emoji_btn
import kotlinx.android.synthetic.main.activity_chat.chat_panel
import sg.olaa.chat.R

/**
 * Callback that keeps a reference to the chat activity it serves.
 */
class ChatActivityCallback(val activity: ChatActivity) : KPSwitchConflictUtil.SwitchClickListener {

    /**
     * The emoji button switched between the panel and the keyboard: the panel shows the emoji
     * list and the button offers the keyboard back; switching to the keyboard resets the icons.
     */
    override fun onClickSwitch(v: View?, switchToPanel: Boolean) {
        if (switchToPanel) {
            activity.chat_panel.showPanel(2)
            activity.chat_emoji_btn.setImageResource(R.drawable.ic_text_input)
            activity.scrollToBottom()
        } else {
            activity.resetPanelIcons()
        }
    }
}
