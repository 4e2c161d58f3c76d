/*
 * Routes long presses on a received say-hi row's text view to the list listener as a plain
 * onItemClick, with no long-click tag.
 */
package app.chat.binder

import android.view.View
import app.adapter.click.ItemLongClickBinder
import app.chat.list.ItemClickListener
import app.chat.message.item.SayHiReceiveItem2
import app.recycler.items.ListItem

internal class PlainItemDelegate(
    private val listener: UserListAdapters.ItemActionListener,
    messageItemClass: Class<out SayHiReceiveItem2.SayHiReceiveHolder>
) :
    ItemLongClickBinder<SayHiReceiveItem2.SayHiReceiveHolder>(
        messageItemClass
    ) {
    override fun getTargetView(viewHolder: SayHiReceiveItem2.SayHiReceiveHolder): View {
        return viewHolder.text
    }

    override fun onItemLongClick(
        view: View,
        viewHolder: SayHiReceiveItem2.SayHiReceiveHolder,
        position: Int,
        rawModel: ListItem<*>
    ): Boolean {
        (listener as ItemClickListener).onItemClick(view, rawModel, position)
        return true
    }
}
