/*
 * One shared click listener for views whose clicks should do nothing.
 */
package app.chat.list

import android.view.View

object NoOpClickListener : View.OnClickListener {
   override fun onClick(v: View?) {
      // ignore
   }
}
