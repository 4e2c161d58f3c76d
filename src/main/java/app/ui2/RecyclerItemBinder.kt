/*
 * Click binder for rows of the default view holder. The whole itemView is the click target, and a
 * qualifying tap asks the host for the next page.
 */
package app.ui2

import android.view.View
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListAdapter
import app.recycler.items.ListItem
import app.adapter.click.ItemClickBinder

class RecyclerItemBinder(private val host: BaseListFragment, viewHolderClass: Class<*>?) : ItemClickBinder<ItemViewHolder>(viewHolderClass) {
    override fun getTargetView(viewHolder: ItemViewHolder): View {
        return (viewHolder as ListAdapter.ViewHolders.Default).itemView
    }

    override fun onItemClick(
        view: View,
        viewHolder: ItemViewHolder,
        index: Int,
        rawModel: ListItem<*>
    ) {
        // Footer bound while idle and not refreshing: load the next page
        if (ListAdapter.ViewHolders::class.java.isInstance(rawModel) && !host.recycleView.isLoading && host.refreshLayout != null && !host.refreshLayout!!
                .isRefreshing
        ) {
            // Screens with no refresh layout never get here, because a null refreshLayout fails
            // the check above.
            host.loadMore()
        }
    }
}
