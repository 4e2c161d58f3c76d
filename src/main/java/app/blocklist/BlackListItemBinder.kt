/*
 * Listens for clicks on each blocked-user row's unblock container. A click casts the row to
 * BlackUserItem and sends its portraitUrl to BlackListViewModel.unblockUser as the uid; nothing
 * happens when that value is null.
 */
package app.blocklist

import android.view.View
import app.resources.strings2.util.CollectionUtils
import app.recycler.items.ListItem
import app.adapter.click.ItemClickBinder

class BlackListItemBinder(
    private val fragment: BlackListFragment, clazz: Class<BlackUserItem.BlackUserViewHolder>
) : ItemClickBinder<BlackUserItem.BlackUserViewHolder>(clazz) {

    override fun getClickableViews(holder: BlackUserItem.BlackUserViewHolder): MutableList<View> =
        CollectionUtils.toList(holder.unblockContainer)

    override fun onItemClick(
        view: View, holder: BlackUserItem.BlackUserViewHolder, position: Int, item: ListItem<*>
    ) {
        (item as BlackUserItem).portraitUrl?.let {
            (fragment.viewModel as BlackListViewModel).unblockUser(it)
        }
    }
}
