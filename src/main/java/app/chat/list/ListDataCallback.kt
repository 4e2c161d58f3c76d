/*
 * Refreshes the whole session adapter once per batch and ignores the batched strings themselves.
 */
package app.chat.list

import chat.im.batch.BatchProcessor

class ListDataCallback(private val fragment: SessionFragment, maxTokenCount: Int) : BatchProcessor<String>(maxTokenCount) {
  override fun processBatch(dataList: MutableList<String>) {
    fragment.adapter.notifyDataSetChanged()
  }
}
