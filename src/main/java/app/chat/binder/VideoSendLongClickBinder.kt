/*
 * Turns a long press on a sent video message's container into an item click on the listener.
 * getTargetView names the container. onItemLongClick forwards the view, model and position
 * unchanged and always reports the press as handled.
 */
package app.chat.binder

import android.view.View
import app.adapter.click.ItemLongClickBinder
import app.chat.list.ItemClickListener
import app.chat.message.item.VideoSendItem
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem

class VideoSendLongClickBinder(listener: UserListAdapters.ItemActionListener, holderClass: Class<*>) :
    ItemLongClickBinder<ItemViewHolder>(holderClass) {
    val listener: UserListAdapters.ItemActionListener

    init {
        this.listener = listener
    }

    /**
     * The holder's getContainer result is the view watched for long presses.
     */
    override fun getTargetView(viewHolder: ItemViewHolder): View? {
        val holder: VideoSendItem.VideoSendHolder = viewHolder as VideoSendItem.VideoSendHolder
        return holder.getContainer()
    }

    override fun onItemLongClick(
        view: View,
        viewHolder: ItemViewHolder,
        position: Int,
        rawModel: ListItem<*>
    ): Boolean {
        // This cast throws for other holder types. The listener must also implement
        // ItemClickListener, or the cast below it throws.
        val holder: VideoSendItem.VideoSendHolder = viewHolder as VideoSendItem.VideoSendHolder
        (listener as ItemClickListener).onItemClick(view, rawModel, position)
        // true is returned on every call, marking the long press as handled.
        return true
    }
}
