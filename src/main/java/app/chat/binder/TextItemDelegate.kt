/*
 * Routes long presses on a sent say-hi row's text view to the list listener as a plain
 * onItemClick, with no long-click tag.
 */
package app.chat.binder

import android.view.View
import app.adapter.click.ItemLongClickBinder
import app.chat.list.ItemClickListener
import app.chat.message.item.SayHiSendItem2
import app.recycler.items.ListItem

internal class TextItemDelegate(
    private val listener: UserListAdapters.ItemActionListener,
    messageItemClass: Class<out SayHiSendItem2.SayHiSendHolder>
) :
    ItemLongClickBinder<SayHiSendItem2.SayHiSendHolder>(
        messageItemClass
    ) {
    override fun getTargetView(viewHolder: SayHiSendItem2.SayHiSendHolder): View {
        return viewHolder.text
    }

    override fun onItemLongClick(
        view: View,
        viewHolder: SayHiSendItem2.SayHiSendHolder,
        position: Int,
        rawModel: ListItem<*>
    ): Boolean {
        (listener as ItemClickListener).onItemClick(view, rawModel, position)
        return true
    }
}
