/*
 * Routes long presses on a text-send row's content view to the list listener as an onItemClick. It
 * first tags the view so the long press can be told apart from a plain click.
 */
package app.chat.binder

import android.view.View
import app.adapter.click.ItemLongClickBinder
import app.chat.list.ItemClickListener
import app.chat.message.item.TextSendItem
import app.recycler.items.ListItem
import sg.olaa.chat.R

class LongClickGroupDelegate(
    private val listener: UserListAdapters.ItemActionListener,
    messageItemClass: Class<out TextSendItem.TextSendHolder>
) :
    ItemLongClickBinder<TextSendItem.TextSendHolder>(
        messageItemClass
    ) {
    override fun getTargetView(viewHolder: TextSendItem.TextSendHolder): View {
        return viewHolder.content
    }

    override fun onItemLongClick(
        view: View,
        viewHolder: TextSendItem.TextSendHolder,
        position: Int,
        rawModel: ListItem<*>
    ): Boolean {
        // The tag is set on the pressed view itself, so it stays there for later events on the
        // same view.
        view.setTag(R.id.im_message_long_click, true)
        (listener as ItemClickListener).onItemClick(view, rawModel, position)
        return true
    }
}
