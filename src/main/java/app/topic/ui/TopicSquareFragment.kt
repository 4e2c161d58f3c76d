/*
 * List fragment for the topic square. It gets its data from a `TopicSearchViewModel` scoped to the
 * fragment and binds rows through `TopicSquareBinder`. It also installs an icon-only empty state
 * and tracks item exposure on its recycler view.
 */
package app.topic.ui

import android.view.View
import androidx.lifecycle.ViewModelProviders
import e.n.c.cement.viewmodel.CementViewModel
import app.chat.item.EmptyStateModel
import app.recycler.items.ListItem
import base.util.ToastUtils
import app.topic.list.adapter.TopicListAdapter
import app.topic.select2.TopicSearchViewModel
import app.ui.list.ExposureTracker
import app.ui2.BaseListFragment
import sg.olaa.chat.R

class TopicSquareFragment : BaseListFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): TopicSquareFragment {
            return TopicSquareFragment()
        }
    }

    private val loadEndCallbacks: MutableSet<Any> = linkedSetOf()

    /**
     * `ViewModelProviders.of(this)` ties the view model to this fragment, so it lasts across
     * configuration changes but not beyond the fragment.
     */
    override fun createViewModel(): CementViewModel {
        return ViewModelProviders.of(this).get(TopicSearchViewModel::class.java)
    }

    override fun registerBinders() {
        super.registerBinders()
        adapter.register(TopicSquareBinder(this,
                TopicListAdapter.TopicListHolder::class.java))
    }

    /**
     * A pull to refresh only marks the view model as loading.
     */
    override fun onRefresh() {
        viewModel.setLoading(true)
    }

    /**
     * Starting a load-more shows a "no more" toast instead of requesting another page.
     */
    override fun onLoadMoreStart() {
        ToastUtils.show(R.string.common_no_more, false)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The empty state has an empty text and the `ic_empty_view` icon. Any previously installed
        // empty item is removed from the adapter before this one replaces it.
        val emptyItem = EmptyStateModel("")
        emptyItem.iconRes = R.drawable.ic_empty_view
        val adapter = this.adapter
        val oldEmptyItem = adapter.emptyItem
        if (oldEmptyItem !== emptyItem) {
            if (oldEmptyItem != null) {
                adapter.remove(oldEmptyItem)
            }
            adapter.emptyItem = emptyItem
        }
        // A new exposure tracker is attached to the recycler view each time the view is created.
        val exposureTracker = ExposureTracker()
        exposureTracker.attachTo(recyclerView)
    }

    override fun hasRefreshLayout(): Boolean {
        return true
    }

    override fun hasDivider(): Boolean {
        return false
    }

    /**
     * Loaded models need no extra handling here.
     */
    override fun onModelsLoaded(refresh: Boolean, cementModels: List<ListItem<*>>) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
