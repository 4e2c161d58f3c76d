/*
 * Maps integer session states to list UI. The values 4, 5 and 6 start, finish and stop the
 * recycler's loading indicator. The value 1 shows the swipe-refresh spinner, and 2 and 3 both hide
 * the spinner and refresh the adapter.
 */
package app.chat.list

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenrodor.colombo.chat.view.SayHiActivity
import sg.olaa.chat.R

class SayHiStateObserver<T>(
   val sayHiActivity: SayHiActivity,
   ) : Observer<T> {
   override fun onChanged(t: T) {
      // A null state or any value not listed changes nothing.
      val sessionState = t as Int?
      if (sessionState == 4) {
         sayHiActivity.recycleView.startLoading()
      } else if (sessionState == 5) {
         sayHiActivity.recycleView.finishLoading()
      } else if (sessionState == 6) {
         sayHiActivity.recycleView.stopLoading()
      } else if (sessionState == 2) {
         // The refresh-layout lookup is null-safe, so the adapter still refreshes when that view
         // is missing.
         sayHiActivity.findViewById<SwipeRefreshLayout>(R.id.chat_say_hi_refresh)?.isRefreshing = false
         sayHiActivity.adapter.refresh()
      } else if (sessionState == 3) {
         sayHiActivity.findViewById<SwipeRefreshLayout>(R.id.chat_say_hi_refresh)?.isRefreshing = false
         sayHiActivity.adapter.refresh()
      } else if (sessionState == 1) {
         sayHiActivity.findViewById<SwipeRefreshLayout>(R.id.chat_say_hi_refresh)?.isRefreshing = true
      }
   }
}
