/*
 * Shows a received plain-text message with the sender's avatar and online tag. bind takes the text
 * from the message body, and bindData sets the online tag and avatar from the ChatEventData it
 * receives, passing shouldRefresh through to the avatar load.
 */
package app.chat.message.item

import android.view.View
import app.chat.data.ChatEventData
import chat.message.view.ChatMessageViews
import app.im.model.Message2
import app.im.model.TextBody
import app.recycler.items.ViewHolderFactory
import com.zenrodor.colombo.common.emoji.view.EmojiTextView
import com.zenrodor.framework.ui.CircleImageView
import sg.olaa.chat.R

internal class TextReceiveItem2(imMessage: Message2) : BaseMessageItem<TextReceiveItem2.TextReceiveHolder>(imMessage) {

    override fun bind(holder: TextReceiveHolder) {
        super.bind(holder)
        val body = message.body as? TextBody
        // If the body is not a TextBody, the text view is left as it was.
        if (body != null) {
            ChatMessageViews.linkifyText(holder.text, body.content)
        }
    }

    override fun bindData(holder: TextReceiveHolder, data: ChatEventData?) {
        ChatMessageViews.bindOnlineTag(holder.onlineTag, data)
        ChatMessageViews.loadAvatarImage(holder.portrait, data, shouldRefresh)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_message_text_receive
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<TextReceiveHolder> {
        return TextReceiveHolderCreator.CREATOR
    }

    class TextReceiveHolder(v: View) : BaseMessageHolder(v) {
        /**
         * Link display is switched on once when the holder is built, so every later bind of this
         * holder shows links.
         */
        var text: EmojiTextView = itemView.findViewById<EmojiTextView>(R.id.text_receive_content)!!.apply {
            showLinks = true
        }
        var portrait: CircleImageView = itemView.findViewById(R.id.text_receive_portrait)!!
        var onlineTag: View = itemView.findViewById(R.id.chat_online_status_tag)!!
        var parentView: View = itemView.findViewById(R.id.chat_text_portrait_parent)!!
    }
}
