package app.im

import chat.im.batch.BatchProcessor
import chat.im.state.SendState
import app.im.model.Message2
import m.a.a.d_2

/**
 * Each flushed batch is posted as a single SendState with count 2.
 */
class SayHiBatchListener : BatchProcessor<Message2>(0, 0L, 3) {
    override fun processBatch(dataList: List<Message2>) {
        d_2.a().c(SendState().apply {
            this.messages = dataList
            count = 2
        })
    }
}
