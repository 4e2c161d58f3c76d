/*
 * Runnable that delivers the processor's current buffer when the scheduled delay fires.
 */
package chat.im.batch

class FlushTask<T>(var batchProcessor:BatchProcessor<T>) : java.lang.Runnable {
    override fun run() {
        batchProcessor.flush(batchProcessor.buffer)
    }
}
