/*
 * Fills an incoming video row. bind shows the thumbnail and duration from the message's VideoBody.
 * bindData, fed with ChatEventData, shows the sender's online tag and avatar. VideoReceiveHolder
 * resolves its views once, and VideoReceiveHolderFactory.FACTORY creates it for the layout named
 * by getLayoutRes.
 */
package app.chat.message.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.data.ChatEventData
import chat.message.view.ChatMessageViews
import app.im.model.Message2
import app.im.model.VideoBody
import app.recycler.items.ViewHolderFactory
import sg.olaa.chat.R

class VideoReceiveItem(imMessage: Message2) : BaseMessageItem<VideoReceiveItem.VideoReceiveHolder>(imMessage) {
    override fun bind(holder: VideoReceiveHolder) {
        super.bind(holder)
        // A body that is not a VideoBody leaves the thumbnail and time views untouched.
        val content = message.body as? VideoBody
        content?.let {
            ChatMessageViews.loadImageWithPlaceholder(holder.content, it.thumbUrl)
            ChatMessageViews.formatDuration(holder.time, it.mediaTime)
        }
    }

    override fun bindData(holder: VideoReceiveHolder, data: ChatEventData?) {
        ChatMessageViews.bindOnlineTag(holder.onlineStatus, data)
        // shouldRefresh comes from the base item and is passed unchanged to the avatar loader.
        ChatMessageViews.loadAvatarImage(holder.portrait, data, shouldRefresh)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_message_video_receive
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<VideoReceiveHolder> {
        return VideoReceiveHolderFactory.FACTORY
    }

    class VideoReceiveHolder(itemView: View) : BaseMessageHolder(itemView) {
        val content: ImageView
        private val container: View
        val portrait: ImageView
        val onlineStatus: View
        val portraitParent: View
        val time: TextView

        /**
         * container is private, so outside code reaches it only through this getter.
         */
        fun getContainer(): View {
            return container
        }

        init {
            // Each lookup is forced with !!, so a layout lacking one of these ids fails when the
            // holder is constructed.
            content = itemView.findViewById(R.id.video_receive_content)!!
            container = itemView.findViewById(R.id.video_receive_container)!!
            portrait = itemView.findViewById(R.id.video_receive_portrait)!!
            onlineStatus = itemView.findViewById(R.id.chat_online_status_tag)!!
            portraitParent = itemView.findViewById(R.id.video_receive_portrait_parent)!!
            time = itemView.findViewById(R.id.video_receive_time)!!
        }
    }
}
