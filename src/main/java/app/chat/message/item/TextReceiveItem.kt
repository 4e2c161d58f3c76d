/*
 * Draws a received custom text message row. The base class supplies sender profile data for the
 * online tag and the avatar. bind reads the message body and, for custom type 100, parses its data
 * string into a TextPayload once and caches it on the body. The payload then fills the linked
 * text, the background image and the title.
 */
package app.chat.message.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.data.ChatEventData
import app.chat.data.custom.TextPayload
import chat.message.view.ChatMessageViews
import app.im.model.CustomBody
import app.im.model.Message2
import app.recycler.items.ViewHolderFactory
import com.zenrodor.colombo.common.emoji.view.EmojiTextView
import com.zenrodor.framework.ui.CircleImageView
import sg.olaa.chat.R

class TextReceiveItem(imMessage: Message2) : BaseMessageItem<TextReceiveItem.TextReceiveHolder>(imMessage) {

    override fun createViewHolderFactory(): ViewHolderFactory<TextReceiveHolder> = TextReceiveHolderFactory

    override fun getLayoutRes(): Int = R.layout.item_message_click_text_receive

    /**
     * The base bind calls this with null until profile data arrives, so both ChatMessageViews
     * helpers receive null data at first.
     */
    override fun bindData(holder: TextReceiveHolder, data: ChatEventData?) {
        ChatMessageViews.bindOnlineTag(holder.onlineTag, data)
        ChatMessageViews.loadAvatarImage(holder.portraitView, data, shouldRefresh)
    }

    override fun bind(holder: TextReceiveHolder) {
        super.bind(holder)
        val body = message.body
        // Other body types, and custom types other than 100, get only the profile views bound; the
        // content, background and title are not set.
        if (body is CustomBody) {
            if (body.customArg1 == 100) {
                // 自定义类型 100 的消息，按需解析 payload
                if (body.payload == null) {
                    val payload = TextPayload.parse(body.customDataString)
                    body.payload = payload
                }
                val payload = body.payload
                if (payload is TextPayload) {
                    ChatMessageViews.linkifyText(holder.contentView, payload.user)
                    ChatMessageViews.loadImageWithPlaceholder(holder.bgView, payload.background)
                    holder.titleView.text = payload.title
                }
            }
        }
    }

    class TextReceiveHolder(itemView: View) : BaseMessageHolder(itemView) {
        val contentView: EmojiTextView = itemView.findViewById(R.id.text_receive_content)!! // 消息内容
        val portraitParentView: View = itemView.findViewById(R.id.chat_text_portrait_parent)!! // 伙伴头像
        val portraitView: CircleImageView = itemView.findViewById(R.id.text_receive_portrait)!! // 伙伴头像
        val onlineTag: View = itemView.findViewById(R.id.chat_online_status_tag)!! // 在线状态
        val bgView: ImageView = itemView.findViewById(R.id.click_text_bg)!! // 背景
        val titleView: TextView = itemView.findViewById(R.id.click_text_title)!! // title
        val contentParent: View = itemView.findViewById(R.id.click_text_container)!! // container

        /**
         * Set once per holder, so every bind through this holder shows links in the content text.
         */
        init {
            contentView.showLinks = true
        }
    }

}
