/*
 * Handles string batches from BatchProcessor by redrawing the whole adapter; the batched strings
 * themselves are not used.
 */
package app.flash.header

import chat.im.batch.BatchProcessor
import com.zenrodor.colombo.vallaria.view.FlashSessionActivity

internal class SessionLoadListener(
        private val activity: FlashSessionActivity,
        interval: Int,
) : BatchProcessor<String>(interval) {
    override fun processBatch(dataList: MutableList<String>) {
        activity.adapter.notifyDataSetChanged()
    }
}
