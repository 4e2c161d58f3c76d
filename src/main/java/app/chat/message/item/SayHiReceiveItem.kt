/*
 * Shows a received say-hi message with its text, image, and the sender's avatar and online tag.
 * bind hands the message to ChatMessageViews.bindSayHiFeed, then switches between the VIP and
 * plain text styling based on the message extras. bindData fills the sender views from
 * ChatEventData. getLayoutRes and createViewHolderFactory pair the layout with the shared
 * SayHiReceiveCreator.
 */
package app.chat.message.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chat.message.view.ChatMessageViews
import app.im.model.Message2
import com.zenrodor.framework.ui.CircleImageView
import app.chat.data.ChatEventData
import app.recycler.items.ViewHolderFactory
import sg.olaa.chat.R

class SayHiReceiveItem(
    imMessage: Message2
) : BaseMessageItem<SayHiReceiveItem.SayHiReceiveHolder>(imMessage) {


    override fun bind(holder: SayHiReceiveHolder) {
        super.bind(holder)
        ChatMessageViews.bindSayHiFeed(holder.text, holder.image, message)
        // True only when extra exists and its say_hi_vip entry equals the string true; a null map,
        // a missing key or any other value gives false.
        val vipMsg =
            message.extra?.get("say_hi_vip")?.equals("true") ?: false
        // Both branches set visibility and background together, so a recycled holder never keeps
        // the other style.
        if (vipMsg) {
            holder.vipTextContainer.visibility = View.VISIBLE
            holder.text.setBackgroundResource(R.drawable.bg_vip_message_text_receive)
        } else {
            holder.vipTextContainer.visibility = View.GONE
            holder.text.setBackgroundResource(R.drawable.bg_message_text_receive)
        }
    }

    override fun bindData(holder: SayHiReceiveHolder, data: ChatEventData?) {
        ChatMessageViews.loadAvatarImage(holder.portrait, data, shouldRefresh)
        ChatMessageViews.bindOnlineTag(holder.onlineStatusTag, data)
    }

    class SayHiReceiveHolder(itemView: View) : BaseMessageHolder(itemView) {

        val portrait: CircleImageView = itemView.findViewById(R.id.feed_say_hi_receive_portrait)!!

        val onlineStatusTag: View = itemView.findViewById(R.id.chat_online_status_tag)!!

        val text: TextView = itemView.findViewById(R.id.feed_say_hi_receive_text)!!

        val image: ImageView = itemView.findViewById(R.id.feed_say_hi_receive_image)!!

        val content: View = itemView.findViewById(R.id.feed_say_hi_content)!!

        /**
         * Uses the same id as the send layout's VIP container; its visibility is toggled in bind.
         */
        val vipTextContainer: View = itemView.findViewById(R.id.say_hi_text_message_vip)!!
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_message_feed_say_hi_receive
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<SayHiReceiveHolder> {
        return SayHiReceiveCreator.CREATOR
    }
}
