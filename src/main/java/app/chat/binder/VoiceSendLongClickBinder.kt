/*
 * Turns a long press on a sent voice message's send container into an item click on the listener.
 * getTargetView names sendContainer. onItemLongClick forwards the view, model and position
 * unchanged and always reports the press as handled.
 */
package app.chat.binder

import android.view.View
import app.adapter.click.ItemLongClickBinder
import app.chat.list.ItemClickListener
import app.chat.message.item.VoiceSendItem
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem

class VoiceSendLongClickBinder(listener: UserListAdapters.ItemActionListener, holderClass: Class<*>) :
    ItemLongClickBinder<ItemViewHolder>(holderClass) {
    val listener: UserListAdapters.ItemActionListener

    init {
        this.listener = listener
    }

    /**
     * sendContainer is the view watched for long presses.
     */
    override fun getTargetView(viewHolder: ItemViewHolder): View? {
        val holder: VoiceSendItem.VoiceSendHolder = viewHolder as VoiceSendItem.VoiceSendHolder
        return holder.sendContainer
    }

    override fun onItemLongClick(
        view: View,
        viewHolder: ItemViewHolder,
        position: Int,
        rawModel: ListItem<*>
    ): Boolean {
        // This cast throws for other holder types. The listener must also implement
        // ItemClickListener, or the cast below it throws.
        val holder: VoiceSendItem.VoiceSendHolder = viewHolder as VoiceSendItem.VoiceSendHolder
        (listener as ItemClickListener).onItemClick(view, rawModel, position)
        // true is returned on every call, marking the long press as handled.
        return true
    }
}
