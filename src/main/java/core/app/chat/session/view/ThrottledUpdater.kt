package core.app.chat.session.view

import chat.im.batch.BatchProcessor
import com.zenrodor.colombo.chat.view.ChatSessionView

/**
 * Collects update ticks and redraws ChatSessionView's list once per batch instead of once per
 * tick.
 */
class ThrottledUpdater(private val view: ChatSessionView, maxCount: Int) : BatchProcessor<String>(maxCount) {

    fun submit(tick: String) {
        enqueue(tick)
    }

    override fun processBatch(items: MutableList<String>) {
        view.recycleView.adapter?.notifyDataSetChanged()
    }
}
