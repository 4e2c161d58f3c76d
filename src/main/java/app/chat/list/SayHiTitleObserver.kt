/*
 * Each non-null string emitted is treated as an item id and removed from the say-hi list; null is
 * ignored.
 */
package app.chat.list

import androidx.lifecycle.Observer
import com.zenrodor.colombo.chat.view.SayHiActivity

class SayHiTitleObserver<T>(
   val sayHiActivity: SayHiActivity,
   ) : Observer<T> {
   override fun onChanged(t: T) {
      val item = t as String?
      if (item != null) {
         sayHiActivity.removeItemById(item)
      }
   }
}
