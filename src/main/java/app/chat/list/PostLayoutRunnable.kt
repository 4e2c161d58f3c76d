/*
 * Posted by ChatListObserver, it reads the first and last visible positions from the list's
 * LinearLayoutManager and passes them to SessionFragment.handleVisibleItems.
 */
package app.chat.list

import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrodor.framework.ui.LoadMoreRecyclerView

class PostLayoutRunnable(private val recyclerView: LoadMoreRecyclerView, private val observer: ChatListObserver) : Runnable {
  override fun run() {
    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
    // Partly visible items count here, and either position is -1 when nothing is laid out.
    val first = linearLayoutManager.findFirstVisibleItemPosition()
    val last = linearLayoutManager.findLastVisibleItemPosition()
    observer.fragment.handleVisibleItems(first, last);
  }
}
