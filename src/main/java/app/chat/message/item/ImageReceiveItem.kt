/*
 * Shows one received image message with the sender's avatar and online tag. bind loads the
 * thumbnail from the message body, while bindData fills the sender views from ChatEventData. The
 * holder finds its views once, and getLayoutRes and createViewHolderFactory pair the layout with
 * the shared ImageReceiveCreator.
 */
package app.chat.message.item

import android.view.View
import android.widget.ImageView
import chat.message.view.ChatMessageViews
import app.im.model.ImageBody
import app.im.model.Message2
import app.recycler.items.ViewHolderFactory
import com.zenrodor.framework.ui.CircleImageView
import app.chat.data.ChatEventData
import sg.olaa.chat.R

class ImageReceiveItem(imMessage: Message2) : BaseMessageItem<ImageReceiveItem.ImageReceiveHolder>(imMessage) {

    override fun bind(holder: ImageReceiveHolder) {
        super.bind(holder)
        val body = message.body
        // Only an ImageBody carries a thumbUrl; for any other body type the image view is not
        // touched, so it keeps whatever the recycled holder last showed.
        if (body is ImageBody) {
            ChatMessageViews.loadImageWithPlaceholder(holder.content, body.thumbUrl)
        }
    }

    override fun bindData(holder: ImageReceiveHolder, data: ChatEventData?) {
        ChatMessageViews.loadAvatarImage(holder.portrait, data, shouldRefresh)
        ChatMessageViews.bindOnlineTag(holder.onlineStatusTag, data)
    }

    class ImageReceiveHolder(itemView: View) : BaseMessageHolder(itemView) {
        /**
         * !! makes a layout without this id fail when the holder is created.
         */
        val content: ImageView = itemView.findViewById(R.id.image_receive_content)!!

        val portrait: CircleImageView = itemView.findViewById(R.id.image_receive_portrait)!!

        val onlineStatusTag: View = itemView.findViewById(R.id.chat_online_status_tag)!!

        val portraitParent: View = itemView.findViewById(R.id.image_receive_portrait_parent)!!
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_message_image_receive
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<ImageReceiveHolder> {
        return ImageReceiveCreator.CREATOR
    }
}
