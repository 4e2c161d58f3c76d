/*
 * Any change to the observed list makes the say-hi adapter redraw everything; the emitted list
 * itself is unused.
 */
package app.chat.list

import androidx.lifecycle.Observer
import com.zenrodor.colombo.chat.view.SayHiActivity

class SayHiListObserver<T>(
   val sayHiActivity: SayHiActivity,
   ) : Observer<T> {
   override fun onChanged(t: T) {
      val sessionList = t as List<*>?
      sayHiActivity.adapter.notifyDataSetChanged()
   }
}
