/*
 * Load-more listener for the fragment's result list. It ignores paging, and on retry it reruns the
 * fragment's search in a new coroutine on the main dispatcher.
 */
package app.address.adapter

import com.zenrodor.colombo.address.AddressSearchFragment
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddressSearchLoadMoreListener internal constructor(private val fragment: AddressSearchFragment) : LoadMoreRecyclerView.OnLoadMoreListener {


    override fun onLoadMore() {}

    override fun onRetry() {
        CoroutineScope(Dispatchers.Main).launch { AddressSearchFragment.search(fragment) }
    }


}
