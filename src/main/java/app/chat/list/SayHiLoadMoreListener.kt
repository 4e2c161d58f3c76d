/*
 * Load-more listener for the say-hi list. On retry it clears the view model's loading flag,
 * provided a view model exists.
 */
package app.chat.list

import com.zenrodor.colombo.chat.view.SayHiActivity
import com.zenrodor.framework.ui.LoadMoreRecyclerView

class SayHiLoadMoreListener(
   val sayHiActivity: SayHiActivity,
   ) : LoadMoreRecyclerView.OnLoadMoreListener {
   override fun onLoadMore() {
   }

   override fun onRetry() {
      sayHiActivity.sayHiViewModel?.setLoading(false)
   }
}
