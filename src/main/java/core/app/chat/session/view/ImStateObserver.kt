package core.app.chat.session.view

import androidx.lifecycle.Observer
import app.recycler.items.FeedAdapter
import com.zenrodor.colombo.chat.view.ChatSessionView
import e.n.c.cement.viewmodel.CementState

/**
 * Puts each published session list into ChatSessionView's adapter: a refreshing state replaces
 * the rows, any other appends them.
 */
class ImStateObserver(private val view: ChatSessionView) : Observer<CementState> {
    override fun onChanged(state: CementState) {
        val adapter = view.recycleView.adapter as? FeedAdapter ?: return
        adapter.setHasMore(state.hasMore)
        if (state.refreshing) {
            adapter.updateModels(state.models, state.hasMore)
        } else {
            adapter.addModels(state.models)
        }
    }
}
