/*
 * Logs each batch it receives as one info line and keeps the default size and delay.
 */
package app.im

import android.util.Log
import chat.im.batch.BatchProcessor

class LogBatchProcessor:BatchProcessor<String>() {
    override fun processBatch(dataList: MutableList<String>) {
        Log.i("qubo","processData:$dataList")
    }

}
