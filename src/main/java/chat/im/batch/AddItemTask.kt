/*
 * Runnable that adds one item; enqueue uses it off the main thread.
 */
package chat.im.batch

class AddItemTask<T>(var processor: BatchProcessor<T>, var item: T) : java.lang.Runnable {
    override fun run() {
        processor.addItem(item)
    }
}
