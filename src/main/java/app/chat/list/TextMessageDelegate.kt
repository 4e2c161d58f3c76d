/*
 * Resends a sent text message when its row's failure text, the only registered view, is tapped. It
 * sets the status to 2 and redraws the adapter, then hands the message to MessageFactory's
 * sendMessage instead of the view model's message sender.
 */
package app.chat.list

import android.view.View
import app.adapter.click.ItemClickBinder
import app.im.MessageFactory
import app.chat.message.item.BaseMessageItem
import app.chat.message.item.TextSendItem
import app.recycler.items.ListItem
import app.resources.strings2.util.CollectionUtils
import com.zenrodor.colombo.chat.view.ChatActivity

class TextMessageDelegate(val activity: ChatActivity,
                          clazz: Class<TextSendItem.TextSendHolder>)
    : ItemClickBinder<TextSendItem.TextSendHolder>(clazz) {

    public override fun onItemClick(view: View,
                                    holder: TextSendItem.TextSendHolder,
                                    position: Int,
                                    item: ListItem<*>) {
        val messageItem: BaseMessageItem<*> = item as TextSendItem
        // No view check comes before the resend here, unlike the other delegates; the failure text
        // is the only view registered.
        messageItem.message.status = 2
        activity.adapter.notifyDataSetChanged()
        MessageFactory.getInstance().sendMessage(messageItem.message)
    }

    public override fun getClickableViews(holder: TextSendItem.TextSendHolder): List<View> {
        return CollectionUtils.toList(holder.failText)
    }
}
