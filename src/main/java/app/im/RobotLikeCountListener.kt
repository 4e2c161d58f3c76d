package app.im

import chat.im.batch.BatchProcessor
import chat.im.state.FlagHolder
import org.greenrobot.eventbus.EventBus

/**
 * Batch contents are ignored; each flush posts one FlagHolder.
 */
class RobotLikeCountListener(batchSize: Int) : BatchProcessor<Int?>(batchSize, 0L, 2) {
    override fun processBatch(dataList: List<Int?>) {
        EventBus.getDefault().post(FlagHolder())
    }
}
