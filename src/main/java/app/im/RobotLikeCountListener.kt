/*
 * Passes batchSize and 0L to BatchProcessor. Each processed batch posts an empty FlagHolder,
 * whatever its contents.
 */
package app.im

import chat.im.batch.BatchProcessor
import chat.im.state.FlagHolder
import org.greenrobot.eventbus.EventBus

class RobotLikeCountListener(batchSize: Int) : BatchProcessor<Int?>(batchSize, 0L) {
    override fun processBatch(dataList: MutableList<Int?>) {
        EventBus.getDefault().post(FlagHolder())
    }
}
