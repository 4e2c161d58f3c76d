/*
 * Shows a say-hi message the user sent. bind fills the text and image through
 * ChatMessageViews.bindSayHiFeed, then picks the VIP or plain send styling from the message
 * extras. Unlike the receive variant, bindData is not overridden here, and unbind only defers to
 * the base. getLayoutRes and createViewHolderFactory pair the layout with SayHiSendCreator.
 */
package app.chat.message.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chat.message.view.ChatMessageViews
import app.im.model.Message2
import app.recycler.items.ViewHolderFactory
import sg.olaa.chat.R

class SayHiSendItem(imMessage: Message2) : BaseMessageItem<SayHiSendItem.SayHiSendHolder>(imMessage) {

    override fun bind(holder: SayHiSendHolder) {
        super.bind(holder)
        ChatMessageViews.bindSayHiFeed(holder.text, holder.image, message)
        val vipMsg =
            message.extra?.get("say_hi_vip")?.equals("true") ?: false
        // Each branch resets both visibility and background, so recycled holders never mix the two
        // styles.
        if (vipMsg) {
            holder.vipContainer.visibility = View.VISIBLE
            holder.text.setBackgroundResource(R.drawable.bg_vip_message_text_send)
        } else {
            holder.vipContainer.visibility = View.GONE
            holder.text.setBackgroundResource(R.drawable.bg_message_text_send)
        }
    }

    override fun unbind(holder: SayHiSendHolder) {
        super.unbind(holder)
    }

    class SayHiSendHolder(itemView: View) : BaseMessageHolder(itemView) {

        val container: View = itemView.findViewById(R.id.feed_say_hi_send_container)!!
        val text: TextView = itemView.findViewById(R.id.feed_say_hi_send_text)!!
        val image: ImageView = itemView.findViewById(R.id.feed_say_hi_send_image)!!
        val vipContainer: View = itemView.findViewById(R.id.say_hi_text_message_vip)!!
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_message_feed_say_hi_send
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<SayHiSendHolder> {
        return SayHiSendCreator.CREATOR
    }
}
