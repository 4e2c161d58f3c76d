/*
 * Turns a long press on a received text message's content view into an item click on the listener.
 * getTargetView names contentView. onItemLongClick forwards the view, model and position unchanged
 * and always reports the press as handled.
 */
package app.chat.binder

import android.view.View
import app.adapter.click.ItemLongClickBinder
import app.chat.list.ItemClickListener
import app.chat.message.item.TextReceiveItem
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem

class TextReceiveLongClickBinder(listener: UserListAdapters.ItemActionListener, holderClass: Class<*>) :
    ItemLongClickBinder<ItemViewHolder>(holderClass) {
    val listener: UserListAdapters.ItemActionListener

    init {
        this.listener = listener
    }

    /**
     * contentView is the only view handed to the base class for long presses.
     */
    override fun getTargetView(viewHolder: ItemViewHolder): View? {
        val holder: TextReceiveItem.TextReceiveHolder = viewHolder as TextReceiveItem.TextReceiveHolder
        return holder.contentView
    }

    override fun onItemLongClick(
        view: View,
        viewHolder: ItemViewHolder,
        position: Int,
        rawModel: ListItem<*>
    ): Boolean {
        // This cast throws for other holder types. The listener must also implement
        // ItemClickListener, or the cast below it throws.
        val holder: TextReceiveItem.TextReceiveHolder = viewHolder as TextReceiveItem.TextReceiveHolder
        (listener as ItemClickListener).onItemClick(view, rawModel, position)
        // true is returned on every call, marking the long press as handled.
        return true
    }
}
