/*
 * Passes 0 and 0L to BatchProcessor. Each processed batch of Message2 is posted as one SendState
 * that holds that list, with count set to 2.
 */
package app.im

import chat.im.batch.BatchProcessor
import chat.im.state.SendState
import app.im.model.Message2
import org.greenrobot.eventbus.EventBus

class SayHiBatchListener : BatchProcessor<Message2>(0, 0L) {
    override fun processBatch(dataList: MutableList<Message2>) {
        EventBus.getDefault().post(SendState().apply {
            this.messages = dataList
            count = 2
        })
    }
}
