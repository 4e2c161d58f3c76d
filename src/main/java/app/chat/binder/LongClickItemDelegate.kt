/*
 * Routes long presses on a received text row to the list listener as an onItemClick. The press is
 * bound to the holder's text view.
 */
package app.chat.binder

import android.view.View
import app.adapter.click.ItemLongClickBinder
import app.chat.list.ItemClickListener
import app.chat.message.item.TextReceiveItem2
import app.recycler.items.ListItem
import sg.olaa.chat.R

internal class LongClickItemDelegate(
    private val listener: UserListAdapters.ItemActionListener,
    messageItemClass: Class<out TextReceiveItem2.TextReceiveHolder>
) :
    ItemLongClickBinder<TextReceiveItem2.TextReceiveHolder>(
        messageItemClass
    ) {
    override fun getTargetView(viewHolder: TextReceiveItem2.TextReceiveHolder): View {
        return viewHolder.text
    }

    override fun onItemLongClick(
        view: View,
        viewHolder: TextReceiveItem2.TextReceiveHolder,
        position: Int,
        rawModel: ListItem<*>
    ): Boolean {
        // The view carries this tag when onItemClick sees it, which marks the call as coming from
        // a long press.
        view.setTag(R.id.im_message_long_click, true)
        (listener as ItemClickListener).onItemClick(view, rawModel, position)
        return true
    }
}
