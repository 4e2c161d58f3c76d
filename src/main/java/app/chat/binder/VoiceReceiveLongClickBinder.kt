/*
 * Turns a long press on a received voice message's container into an item click on the listener.
 * getTargetView names the container field. onItemLongClick forwards the view, model and position
 * unchanged and always reports the press as handled.
 */
package app.chat.binder

import android.view.View
import app.adapter.click.ItemLongClickBinder
import app.chat.list.ItemClickListener
import app.chat.message.item.VoiceReceiveItem
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem

class VoiceReceiveLongClickBinder(listener: UserListAdapters.ItemActionListener, holderClass: Class<*>) :
    ItemLongClickBinder<ItemViewHolder>(holderClass) {
    val listener: UserListAdapters.ItemActionListener

    init {
        this.listener = listener
    }

    /**
     * The container field is the only view handed to the base class for long presses.
     */
    override fun getTargetView(viewHolder: ItemViewHolder): View? {
        val holder: VoiceReceiveItem.VoiceReceiveHolder = viewHolder as VoiceReceiveItem.VoiceReceiveHolder
        return holder.container
    }

    override fun onItemLongClick(
        view: View,
        viewHolder: ItemViewHolder,
        position: Int,
        rawModel: ListItem<*>
    ): Boolean {
        // This cast throws for other holder types. The listener must also implement
        // ItemClickListener, or the cast below it throws.
        val holder: VoiceReceiveItem.VoiceReceiveHolder = viewHolder as VoiceReceiveItem.VoiceReceiveHolder
        (listener as ItemClickListener).onItemClick(view, rawModel, position)
        // true is returned on every call, marking the long press as handled.
        return true
    }
}
