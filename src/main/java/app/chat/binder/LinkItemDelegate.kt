/*
 * Routes long presses on an image-send row to the chat list's click handler. The press is bound to
 * the holder's image view and forwarded as an ordinary onItemClick with the row model and
 * position.
 */
package app.chat.binder

import android.view.View
import app.adapter.click.ItemLongClickBinder
import app.chat.list.ItemClickListener
import app.chat.message.item.ImageSendItem
import app.recycler.items.ListItem

internal class LinkItemDelegate(
    private val listener: UserListAdapters.ItemActionListener,
    messageItemClass: Class<out ImageSendItem.ImageSendHolder>
) : ItemLongClickBinder<ImageSendItem.ImageSendHolder>(
    messageItemClass
) {
    override fun getTargetView(viewHolder: ImageSendItem.ImageSendHolder): View {
        return viewHolder.image
    }

    override fun onItemLongClick(
        view: View,
        viewHolder: ImageSendItem.ImageSendHolder,
        position: Int,
        rawModel: ListItem<*>
    ): Boolean {
        (listener as ItemClickListener).onItemClick(view, rawModel, position)
        return true
    }
}
