/*
 * Logs each range from ScrollPosHelper's onHideRange and passes it to ChatActivity.showPanel; the
 * position and expose callbacks are empty.
 */
package app.chat.list

import android.util.Log
import app.ui.list.ScrollPosHelper
import com.zenrodor.colombo.chat.view.ChatActivity

class ItemShowListener(private val activity: ChatActivity) : ScrollPosHelper.OnScrollPosChangedListener {
  override fun onHideRange(first: Int, last: Int) {
    Log.i("onItemShowedAll", "first:$first,last$last")
    activity.showPanel(first, last)
  }

  override fun onPositionChanged(pos: Int) {
  }

  override fun onExposeRange(first: Int, last: Int) {
  }
}
