/*
 * Calls the activity's showFragmentDialog for a tapped chat row, together with the view, the item
 * and its position. The flag is true for text and say-hi items, sent or received, and false for
 * every other item.
 */
package app.chat.list

import android.view.View
import app.chat.binder.UserListAdapters
import app.chat.message.item.SayHiReceiveItem2
import app.chat.message.item.SayHiSendItem2
import app.chat.message.item.TextReceiveItem2
import app.chat.message.item.TextSendItem
import app.recycler.items.ListItem
import com.zenrodor.colombo.chat.view.ChatActivity

class ItemClickListener(val activity: ChatActivity) : UserListAdapters.ItemActionListener {

    override fun onItemClick(view: View, item: ListItem<*>, position: Int) {
        // For example, an ImageSendItem gives false and a TextSendItem gives true.
        val hasCopyAction = item is TextReceiveItem2 ||
                item is TextSendItem ||
                item is SayHiSendItem2 ||
                item is SayHiReceiveItem2
        activity.showFragmentDialog(view, hasCopyAction, item, position)
    }
}
