/*
 * Makes the flash entrance container clickable. A click on it logs a click analytics event with
 * page chat.list and action list.matching, then starts FlashSessionActivity with false and source
 * chat_session.
 */
package app.chat.list

import android.os.Bundle
import android.view.View
import app.resources.strings2.util.CollectionUtils
import app.chat.item.FlashEntranceItem.FlashEntranceHolder
import app.analytics.AnalyticsTracker
import app.recycler.items.ListItem
import app.adapter.click.ItemClickBinder
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.vallaria.view.FlashSessionActivity

class MatchingEntryBinder(private val fragment: SessionFragment, mHolder: Class<*>) : ItemClickBinder<FlashEntranceHolder>(mHolder) {
  override fun getClickableViews(bindHolder: FlashEntranceHolder): List<View> {
    return CollectionUtils.listOf(bindHolder.entranceContainer)
  }

  override fun onItemClick(view: View, holder: FlashEntranceHolder, pos: Int, rawModel: ListItem<*>) {
    if (view == holder.entranceContainer) {
      val act = fragment.activity
      // A fragment with no attached activity ignores the click.
      if (act != null) {
        val params = Bundle().apply {
          putString("page", "chat.list")
          putString("action", "list.matching")
        }
        MDLog.e("FirebaseLog", "event:" + "click" + " params: " + params, null)
        // With no analytics instance only the MDLog line is written, and the activity still
        // starts.
        AnalyticsTracker.analytics?.logEvent("click", params)
        FlashSessionActivity.start(act, false, "chat_session")
      }
    }
  }
}
