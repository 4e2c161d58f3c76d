/*
 * Routes long presses on a received image row's content view to the list listener as a plain
 * onItemClick, with no long-click tag on the view.
 */
package app.chat.binder

import android.view.View
import app.adapter.click.ItemLongClickBinder
import app.chat.list.ItemClickListener
import app.chat.message.item.ImageReceiveItem
import app.recycler.items.ListItem

internal class MediaItemDelegate(
    private val listener: UserListAdapters.ItemActionListener,
    messageItemClass: Class<out ImageReceiveItem.ImageReceiveHolder>
) : ItemLongClickBinder<ImageReceiveItem.ImageReceiveHolder>(
    messageItemClass
) {
    override fun getTargetView(viewHolder: ImageReceiveItem.ImageReceiveHolder): View {
        return viewHolder.content
    }

    override fun onItemLongClick(
        view: View,
        viewHolder: ImageReceiveItem.ImageReceiveHolder,
        position: Int,
        rawModel: ListItem<*>
    ): Boolean {
        (listener as ItemClickListener).onItemClick(view, rawModel, position)
        return true
    }
}
