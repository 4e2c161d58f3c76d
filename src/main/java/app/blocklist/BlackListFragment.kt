/*
 * Shows the blocked-user list. It registers a binder for unblock taps on BlackUserItem rows, uses
 * BlackListViewModel as its data source, and installs a localized empty-state item once the view
 * is created. Load-more is always enabled, and each load-more start asks the view model for the
 * next page without resetting the cursor.
 */
package app.blocklist

import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.context.AppContextHolder
import app.chat.item.EmptyStateModel
import app.ui2.BaseListFragment
import e.n.c.cement.viewmodel.CementViewModel
import sg.olaa.chat.R

/**
 * 黑名单
 */
class BlackListFragment @JvmOverloads constructor(
) : BaseListFragment() {

    override fun registerBinders() {
        super.registerBinders()
        adapter.addBinder(
            BlackListItemBinder(
                this, BlackUserItem.BlackUserViewHolder::class.java
            )
        )
    }

    override fun createViewModel(): CementViewModel {
        return ViewModelProviders.of(this)[BlackListViewModel::class.java]
    }

    /**
     * Passing false keeps BlackListViewModel.cursor, so the query resumes after the last page
     * received rather than restarting.
     */
    override fun onLoadMoreStart() {
        viewModel.setLoading(false)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val emptyModel = EmptyStateModel(
            AppContextHolder.context.getString(R.string.block_list_empty)
        ).apply {
            this.iconRes = R.drawable.ic_empty_view
        }
        // Swap in the new empty-state item, removing the previous one first
        val listAdapter = adapter
        val currentEmpty = listAdapter.emptyItem
        // This is a reference check, and emptyModel is freshly built just above, so the old item
        // is replaced on every onViewCreated.
        if (currentEmpty !== emptyModel) {
            if (currentEmpty != null) {
                listAdapter.removeItem(currentEmpty)
            }
            listAdapter.emptyItem = emptyModel
        }
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }


    companion object {
        @JvmStatic
        fun newInstance(): BlackListFragment = BlackListFragment()
    }

}
