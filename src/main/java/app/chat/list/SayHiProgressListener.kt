/*
 * Forwards each exposed position range of the say-hi list to the activity's visible-item tracking.
 * Focus changes and hidden ranges are ignored.
 */
package app.chat.list

import app.ui.list.ScrollPosHelper
import com.zenrodor.colombo.chat.view.SayHiActivity

class SayHiProgressListener(
   val sayHiActivity: SayHiActivity,
   ) : ScrollPosHelper.OnScrollPosChangedListener {
   override fun onExposeRange(startPosition: Int, endPosition: Int) {
      sayHiActivity.trackVisibleItems(startPosition, endPosition)
   }

   override fun onPositionChanged(focusPosition: Int) {
      // ignore
   }

   override fun onHideRange(startPosition: Int, endPosition: Int) {
      // ignore
   }
}
