/*
 * Handles taps on quick say-hi phrases in SayHiQuickPanel. A tap acts only when the panel has a
 * listener. It logs a "send.quick" analytics event with the phrase id and the row position. It
 * then focuses the chat input field of the listener's activity and inserts the phrase text at the
 * cursor. The panel's listener must be a ChatBarCallback whose activity holds the view
 * R.id.chat_input_edit.
 */
package app.chat.list

import android.os.Bundle
import android.view.View
import app.adapter.click.ItemClickBinder
import app.analytics.AnalyticsTracker
import app.chat.item.QuickSayHiItem
import app.chat.item.QuickSayHiItem.QuickSayHiHolder
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.common.emoji.view.EmojiEditText
import sg.olaa.chat.R

class SayHiQuickBinder(
    private val panel: SayHiQuickPanel,
    clazz: Class<*>
) : ItemClickBinder<ItemViewHolder>(clazz) {

    override fun onItemClick(view: View, vh: ItemViewHolder, position: Int, data: ListItem<*>) {
        val quickSayHiItem = data as QuickSayHiItem
        val listener = panel.listener
        // With no listener set, the tap is ignored, and no analytics event is sent.
        if (listener != null) {
            val quickSayHi = quickSayHiItem.quickSayHi
            // The listener must be a VallaRiaConfig2, or this cast throws. Its activity supplies
            // the chat input field.
            val quickClick = listener as ChatBarCallback
            run {
                val event = quickSayHi.quickMsgId
                val params = Bundle()
                params.putString("page", "chat.chat")
                params.putString("action", "send.quick")
                params.putString("item_id", event)
                params.putString("category", "reply")
                // item_pos is the position passed to onItemClick.
                params.putInt("item_pos", position)
                MDLog.e("FirebaseLog", "event:click params: $params", null)
                AnalyticsTracker.analytics?.logEvent("click", params)
            }
            val chatInputEditTextView: EmojiEditText =
                quickClick.activity.findViewById<EmojiEditText>(R.id.chat_input_edit)!!
            chatInputEditTextView.requestFocus()
            val chatInputEditTextView2: EmojiEditText =
                quickClick.activity.findViewById<EmojiEditText>(R.id.chat_input_edit)!!
            val editable = chatInputEditTextView2.getText()
            // Nothing is inserted when the field returns no Editable.
            if (editable != null) {
                val chatInputEditTextView3: EmojiEditText =
                    quickClick.activity.findViewById<EmojiEditText>(R.id.chat_input_edit)!!
                // Existing text is kept: with "abcd" typed and the cursor at 2, the result is
                // "ab", then the phrase, then "cd".
                editable.insert(
                    chatInputEditTextView3.getSelectionStart(),
                    quickSayHi.quickMsg
                )
            }
        }
    }

    override fun getClickableViews(vh: ItemViewHolder): MutableList<View> {
        val holder = vh as QuickSayHiHolder
        // The quick text view is the only registered tap source in each row.
        return e.q.a.c.e.d_2.c<View>(holder.getQuickTextView())
    }
}
