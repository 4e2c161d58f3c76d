/*
 * Applies each emitted state to the say-hi adapter after updating its refreshing flag. When more
 * pages remain, the items are replaced and a refresh with true is started; otherwise the models
 * are appended.
 */
package app.chat.list

import androidx.lifecycle.Observer
import e.n.c.cement.viewmodel.CementState
import com.zenrodor.colombo.chat.view.SayHiActivity

class SayHiDataObserver<T>(
   val sayHiActivity: SayHiActivity,
   ) : Observer<T> {
   override fun onChanged(t: T) {
      val state = t as CementState
      sayHiActivity.adapter.setRefreshing(state.refreshing)
      if (state.hasMore) {
         sayHiActivity.adapter.setItems(state.models)
         sayHiActivity.refreshData(true)
      } else {
         sayHiActivity.adapter.addItems(state.models)
      }
   }
}
