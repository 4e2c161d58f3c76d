/*
 * Posted by ChatMessageAddObserver, it reads the first and last visible positions of the chat list
 * and passes them to ChatActivity.showPanel.
 */
package app.chat.list

import androidx.recyclerview.widget.LinearLayoutManager
import app.graphql.ResourceIds
import com.zenrodor.framework.ui.LoadMoreRecyclerView

class ChatScrollRunnable(val owner: ChatMessageAddObserver) : Runnable {
  override fun run() {
    val recyclerView = owner.activity.findCachedViewById(ResourceIds.chat_content_list) as LoadMoreRecyclerView
    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
    // Partly visible items count here; both lookups return -1 when nothing is laid out.
    val first = linearLayoutManager.findFirstVisibleItemPosition()
    val last = linearLayoutManager.findLastVisibleItemPosition()
    owner.activity.showPanel(first, last)
  }

}
