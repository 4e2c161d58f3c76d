/*
 * Shows a received greeting message with the sender's avatar and online tag. bind reads the
 * greeting text and a VIP flag from the message's extra map rather than from its body, and
 * bindData draws the avatar and online tag from the ChatEventData passed in.
 */
package app.chat.message.item

import android.view.View
import app.chat.data.ChatEventData
import chat.message.view.ChatMessageViews
import app.im.model.Message2
import app.recycler.items.ViewHolderFactory
import com.zenrodor.colombo.common.emoji.view.EmojiTextView
import com.zenrodor.framework.ui.CircleImageView
import sg.olaa.chat.R

internal class SayHiReceiveItem2(imMessage: Message2) : BaseMessageItem<SayHiReceiveItem2.SayHiReceiveHolder>(imMessage) {

    override fun bind(holder: SayHiReceiveHolder) {
        super.bind(holder)
        val extra = message.extra
        // A null extra map or a missing key yields an empty string, so the text view is always
        // reset on bind.
        val content = extra?.get("say_hi_text_content") ?: ""
        ChatMessageViews.linkifyText(holder.text, content)

        // Only the exact string "true" counts as VIP; both branches set visibility and background
        // so a recycled row drops the previous message's look.
        if (extra?.get("say_hi_vip") == "true") {
            holder.vipView.visibility = View.VISIBLE
            holder.text.setBackgroundResource(R.drawable.bg_vip_message_text_receive)
        } else {
            holder.vipView.visibility = View.GONE
            holder.text.setBackgroundResource(R.drawable.bg_message_text_receive)
        }
    }

    override fun bindData(holder: SayHiReceiveHolder, data: ChatEventData?) {
        ChatMessageViews.loadAvatarImage(holder.portrait, data, shouldRefresh)
        ChatMessageViews.bindOnlineTag(holder.onlineTag, data)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_message_say_hi_receive
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<SayHiReceiveHolder> {
        return SayHiReceiveHolderCreator.CREATOR
    }

    class SayHiReceiveHolder(v: View) : BaseMessageHolder(v) {
        var portrait: CircleImageView = itemView.findViewById(R.id.say_hi_receive_portrait)!!
        var onlineTag: View = itemView.findViewById(R.id.chat_online_status_tag)!!
        var text: EmojiTextView = itemView.findViewById(R.id.say_hi_receive_text)!!
        var vipView: View = itemView.findViewById(R.id.say_hi_text_message_vip)!!
    }
}
