/*
 * Feeds each CementState from LiveData into the SessionFragment adapter, then posts a runnable
 * that reports the visible item range back to the fragment.
 */
package app.chat.list

import androidx.lifecycle.Observer
import e.n.c.cement.viewmodel.CementState

class ChatListObserver(val fragment: SessionFragment) : Observer<CementState> {
  override fun onChanged(cementState: CementState) {
    fragment.adapter.setHasMore(cementState.hasMore)
    if (cementState.refreshing) {
      // A refresh replaces the models; any other state appends them.
      fragment.adapter.updateModels(cementState.models, fragment.adapter.hasMore)
    } else {
      fragment.adapter.addModels(cementState.models)
    }
    val recyclerView = fragment.recyclerView
    // Posting defers the visible-range read to a later main-thread pass; nothing is posted when
    // the fragment has no RecyclerView.
    recyclerView?.post(PostLayoutRunnable(recyclerView, this))
  }
}
