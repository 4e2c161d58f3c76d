/*
 * Groups items into a buffer and hands them to processBatch when the buffer reaches maxBatchSize
 * or when delayMillis passes after a group's first item. enqueue adds directly on the main thread
 * and otherwise posts an AddItemTask to BackgroundExecutor. FlushTask delivers the timed flush.
 * After each delivery the buffer is replaced with a new list.
 */
package chat.im.batch

import android.os.Looper
import android.util.Log
import common.thread.BackgroundExecutor

/**
 * 批处理组件
 * 1,超时定时清理机制
 * 2,缓存数量达到上限后清理
 * 3,线程安全
 */
abstract class BatchProcessor<T>(maxSize:Int=10,delay:Long=200) {
    var tag = "qubo"
    var maxBatchSize=maxSize
    var delayMillis = delay
    var buffer = mutableListOf<T>()

    abstract fun processBatch(items: MutableList<T>)

    fun enqueue(item: T) {
        val currentThread = Thread.currentThread()
        val mainThread = Looper.getMainLooper().thread
        var isMain = currentThread == mainThread
        if (isMain) {
            addItem(item)
        } else {
            var task = AddItemTask(this, item)
            BackgroundExecutor.execute(task)
        }
    }

    fun addItem(item: T) {
        var size = buffer.size
        if (size == 0) {
            //发送超时Flush处理
            var task = FlushTask(this)
            BackgroundExecutor.schedule(timerTag(), task, delayMillis)

        }

        buffer.add(item)
        // With the defaults, a tenth item delivers the batch at once and cancels the pending
        // timer.
        if (buffer.size >= maxBatchSize) {
            Log.i(tag, "cancelTimeTask")
            BackgroundExecutor.cancel(timerTag())
            processBatch(buffer)
            buffer = mutableListOf<T>()
        }

    }

    fun timerTag(): String {
        // The hashCode suffix gives each instance its own timer tag.
        return BatchProcessor::class.java.simpleName + hashCode()
    }


    fun flush(list: MutableList<T>) {
        processBatch(list)
        buffer = mutableListOf<T>()
    }


}
