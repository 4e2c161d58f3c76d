/*
 * A Runnable that refreshes the say-hi data, passing false as the argument.
 */
package app.chat.list

import com.zenrodor.colombo.chat.view.SayHiActivity

class SayHiLoadRunnable(
   val sayHiActivity: SayHiActivity,
   ) : Runnable {
   override fun run() {
      sayHiActivity.refreshData(false)
   }
}
