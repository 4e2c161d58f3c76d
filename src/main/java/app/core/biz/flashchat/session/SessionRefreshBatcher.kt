package app.core.biz.flashchat.session

import chat.im.batch.BatchProcessor
import com.zenrodor.colombo.vallaria.view.FlashSessionActivity

/** Gathers the flash-session refresh requests: one redraw of the rows per batch. */
class SessionRefreshBatcher(private val activity: FlashSessionActivity, maxSize: Int) : BatchProcessor<String>(maxSize) {
    override fun processBatch(items: MutableList<String>) {
        activity.getAdapter().notifyDataSetChanged()
    }
}
