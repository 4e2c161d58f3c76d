/*
 * Handles taps on sent video message rows, where the failure text is the only registered view and
 * a tap on it resends the message. A resend sets the message status to 2, redraws the adapter and
 * dispatches the message again through the view model's message sender with the "chat" tag.
 */
package app.chat.list

import android.view.View
import app.adapter.click.ItemClickBinder
import app.chat.message.item.BaseMessageItem
import app.chat.message.item.VideoSendItem
import app.recycler.items.ListItem
import app.resources.strings2.util.CollectionUtils
import com.zenrodor.colombo.chat.view.ChatActivity

class ClickableMessageDelegate(val activity: ChatActivity,
                               clazz: Class<VideoSendItem.VideoSendHolder>)
    : ItemClickBinder<VideoSendItem.VideoSendHolder>(clazz) {

    public override fun onItemClick(view: View,
                                    holder: VideoSendItem.VideoSendHolder,
                                    position: Int,
                                    item: ListItem<*>) {
        val messageItem: BaseMessageItem<*> = item as VideoSendItem
        if (view == holder.failText) {
            messageItem.message.status = 2
            // The status change happens before the adapter redraw so the row shows it, and both
            // happen before the message is dispatched again.
            activity.adapter.notifyDataSetChanged()
            activity.chatViewModel.messageSender.dispatchMessage(messageItem.message, "chat")
        }
    }

    public override fun getClickableViews(holder: VideoSendItem.VideoSendHolder): List<View> {
        return CollectionUtils.toList(holder.failText)
    }
}
