/*
 * A BatchProcessor over strings that makes the say-hi adapter redraw everything for each batch;
 * the batch contents are not used.
 */
package app.chat.list

import chat.im.batch.BatchProcessor
import com.zenrodor.colombo.chat.view.SayHiActivity

class SayHiDataLoadCallback(
   val sayHiActivity: SayHiActivity,
   limit: Int,
   ) : BatchProcessor<String>(limit) {
   override fun processBatch(dataList: MutableList<String>) {
      sayHiActivity.adapter.notifyDataSetChanged()
   }
}
