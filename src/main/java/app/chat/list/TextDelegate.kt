/*
 * Handles taps on sent image message rows, where the failure text is the only registered view and
 * a tap on it resends the image. The status becomes 2 and the adapter redraws before the message
 * sender dispatches it again with the "chat" tag.
 */
package app.chat.list

import android.view.View
import app.adapter.click.ItemClickBinder
import app.chat.message.item.BaseMessageItem
import app.chat.message.item.ImageSendItem
import app.recycler.items.ListItem
import app.resources.strings2.util.CollectionUtils
import com.zenrodor.colombo.chat.view.ChatActivity

class TextDelegate(val activity: ChatActivity, clazz: Class<ImageSendItem.ImageSendHolder>)
    : ItemClickBinder<ImageSendItem.ImageSendHolder>(clazz) {

    public override fun onItemClick(view: View,
                                    holder: ImageSendItem.ImageSendHolder,
                                    position: Int,
                                    item: ListItem<*>) {
        val messageItem: BaseMessageItem<*> = item as ImageSendItem
        if (view == holder.failText) {
            // The status is set before the redraw, so the row already shows it when the dispatch
            // starts.
            messageItem.message.status = 2
            activity.adapter.notifyDataSetChanged()
            activity.chatViewModel.messageSender.dispatchMessage(messageItem.message, "chat")
        }
    }

    public override fun getClickableViews(holder: ImageSendItem.ImageSendHolder): List<View> {
        return CollectionUtils.toList(holder.failText)
    }
}
