/*
 * Switches the chat input bar between voice input and text input. Each click first hides the emoji
 * panel and then checks whether voice input is showing. From voice mode it restores the text
 * field, focuses it and opens the keyboard. Otherwise it shows the record button, gives the voice
 * button the text-input icon as the way back, and closes the keyboard. Both paths end by scrolling
 * the list to the bottom.
 */
package app.chat.list

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout
import app.context.AppContextHolder
import app.graphql.ResourceIds
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.colombo.common.emoji.view.EmojiEditText
import sg.olaa.chat.R

class EmojiToggleClickListener(val activity: ChatActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val panel = activity.findCachedViewById(ResourceIds.chat_emoji_root) as KPSwitchFSPanelLinearLayout
        // The panel is hidden before either branch, so it does not stay open beside either input
        // mode.
        panel.visibility = View.GONE
        // True means the bar is in voice mode now, so this branch switches back to text.
        if (activity.isVoiceInputVisible()) {
            (activity.findCachedViewById(ResourceIds.chat_voice_btn) as ImageView).setImageResource(R.drawable.ic_chat_panel_voice)
            (activity.findCachedViewById(ResourceIds.chat_emoji_btn) as ImageView).setImageResource(R.drawable.ic_chat_panel_emotion)
            // The text container and the voice record button are shown in turn: exactly one is
            // visible after either branch.
            activity.findCachedViewById(ResourceIds.chat_text_input_container)
                .visibility = View.VISIBLE
            activity.findCachedViewById(ResourceIds.chat_voice_input_btn)
                .visibility = View.GONE
            (activity.findCachedViewById(ResourceIds.chat_input_edit) as EmojiEditText).requestFocus()
            // The keyboard is opened through KPSwitchConflictUtil rather than directly, with both
            // the panel layout and the edit text that it coordinates.
            cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.showKeyboard(
activity.findCachedViewById(ResourceIds.chat_emoji_root) as KPSwitchFSPanelLinearLayout,
                activity.findCachedViewById(ResourceIds.chat_input_edit) as EmojiEditText
            )
        } else {
            (activity.findCachedViewById(ResourceIds.chat_voice_btn) as ImageView).setImageResource(R.drawable.ic_text_input)
            (activity.findCachedViewById(ResourceIds.chat_emoji_btn) as ImageView).setImageResource(R.drawable.ic_chat_panel_emotion)
            activity.findCachedViewById(ResourceIds.chat_text_input_container)
                .visibility = View.GONE
            activity.findCachedViewById(ResourceIds.chat_voice_input_btn)
                .visibility = View.VISIBLE
            // The keyboard is closed through the system InputMethodManager using the edit text's
            // window token; HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
            val editText = activity.findCachedViewById(ResourceIds.chat_input_edit) as EmojiEditText
            (AppContextHolder.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(editText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // Runs after either branch, so the newest messages stay in view once the input bar has
        // changed.
        activity.scrollToBottom()
    }
}
