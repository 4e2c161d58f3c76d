/*
 * Adds a pushed say-hi session to the adapter unless a session with the same name is already
 * listed. After that it sets the view model's loading flag.
 */
package app.chat.list

import android.util.Log
import androidx.lifecycle.Observer
import app.chat.item.SayHiSessionItem
import app.recycler.items.ListItem
import com.zenrodor.colombo.chat.view.SayHiActivity

class SayHiSessionObserver<T>(
   val sayHiActivity: SayHiActivity,
   ) : Observer<T> {
   override fun onChanged(t: T) {
      val sayHiModel = t as ListItem<*>?
      if (sayHiActivity.adapter.items.size > 0) {
         val firstModel = sayHiActivity.adapter.items.get(0)
         if (sayHiModel !is SayHiSessionItem || sayHiActivity.adapter.items.none { it is SayHiSessionItem && it.name.equals(sayHiModel.name, ignoreCase = false) }) {
            sayHiActivity.adapter.insertModelsBefore(listOfNotNull(sayHiModel), firstModel)
         }
      } else {
         // With an empty adapter the value is appended instead. This path needs a non-null
         // SayHiSessionItem, since the cast throws otherwise.
         val sessionModel = sayHiModel as SayHiSessionItem
         var isExist = false;
         for (m in sayHiActivity.adapter.items) {
            if (m is SayHiSessionItem && m.name.equals(sessionModel.name, ignoreCase = false)) {
               isExist = true;
               break;
            }
         }
         Log.i("jdoe","sayHiPushViewModel isExist:" + isExist + " sessionModel.uid:" + sessionModel.name )
         if (!isExist) {
            sayHiActivity.adapter.addItems(listOfNotNull(sayHiModel))
         }
      }
      // Runs on every change, whether or not anything was added.
      sayHiActivity.sayHiViewModel?.setLoading(true)
   }
}
