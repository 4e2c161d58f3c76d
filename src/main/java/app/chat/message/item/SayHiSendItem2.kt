/*
 * Shows an outgoing greeting message whose text and VIP flag come from the message's extra map;
 * unlike the received form it has no avatar or online tag and does not override bindData.
 */
package app.chat.message.item

import android.view.View
import app.im.model.Message2
import app.recycler.items.ViewHolderFactory
import com.zenrodor.colombo.common.emoji.view.EmojiTextView
import chat.message.view.ChatMessageViews
import sg.olaa.chat.R

internal class SayHiSendItem2(imMessage: Message2) : BaseMessageItem<SayHiSendItem2.SayHiSendHolder>(imMessage) {

    override fun bind(holder: SayHiSendHolder) {
        super.bind(holder)
        val extra = message.extra
        // Falls back to an empty string when extra is null or lacks the key.
        val content = extra?.get("say_hi_text_content") ?: ""
        ChatMessageViews.linkifyText(holder.text, content)

        // Any value other than "true", including a missing one, selects the plain send background
        // and hides the VIP marker.
        if (extra?.get("say_hi_vip") == "true") {
            holder.vipView.visibility = View.VISIBLE
            holder.text.setBackgroundResource(R.drawable.bg_vip_message_text_send)
        } else {
            holder.vipView.visibility = View.GONE
            holder.text.setBackgroundResource(R.drawable.bg_message_text_send)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_message_text_say_hi_send
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<SayHiSendHolder> {
        return SayHiSendHolderCreator.CREATOR
    }

    class SayHiSendHolder(v: View) : BaseMessageHolder(v) {
        var text: EmojiTextView = itemView.findViewById(R.id.say_hi_send_text)!!
        var vipView: View = itemView.findViewById(R.id.say_hi_text_message_vip)!!
    }
}
