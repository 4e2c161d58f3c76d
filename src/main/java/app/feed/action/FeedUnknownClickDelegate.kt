package app.feed.action

import android.view.View
import app.adapter.click.ItemClickBinder
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import base.util.ToastUtils
import sg.olaa.chat.R

/**
 * A moment of a kind this version cannot show: a tap on its cell only says so.
 */
class FeedUnknownClickDelegate(clazz: Class<*>) : ItemClickBinder<ItemViewHolder>(clazz) {

    override fun getTargetView(holder: ItemViewHolder): View = holder.itemView

    override fun onItemClick(view: View, holder: ItemViewHolder, position: Int, item: ListItem<*>) {
        ToastUtils.show(R.string.feed_unknown_toast, false)
    }
}
