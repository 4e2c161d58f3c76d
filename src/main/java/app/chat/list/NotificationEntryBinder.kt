/*
 * Handles clicks on the notification entrance row. When the clicked view is entranceView and the
 * fragment has an activity, it opens NotificationActivity and then logs a click analytics event
 * with page chat.list and action engagement.entrance.
 */
package app.chat.list

import android.os.Bundle
import android.view.View
import app.resources.strings2.util.CollectionUtils
import app.chat.item.NotifyEntranceItem.NotifyEntranceHolder
import app.analytics.AnalyticsTracker
import app.recycler.items.ListItem
import app.adapter.click.ItemClickBinder
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.feed.view.Activity.NotificationActivity

class NotificationEntryBinder(private val fragment: SessionFragment, mHolder: Class<*>) : ItemClickBinder<NotifyEntranceHolder>(mHolder) {
  override fun getClickableViews(bindHolder: NotifyEntranceHolder): List<View> {
    return CollectionUtils.listOf(bindHolder.containerView)
  }

  override fun onItemClick(view: View, holder: NotifyEntranceHolder, pos: Int, rawModel: ListItem<*>) {
    if (view == holder.entranceView) {
      val act = fragment.activity
      // A fragment with no attached activity ignores the click.
      if (act != null) {
        NotificationActivity.openNotifications(act)
        val params = Bundle().apply {
                putString("page", "chat.list");
                putString("action", "engagement.entrance");
        }
        MDLog.e("FirebaseLog", "event:" + "click" + " params: " + params, null);
        // With no analytics instance only the MDLog line is written, and the notifications screen
        // is still opened.
        AnalyticsTracker.analytics?.logEvent("click", params);
      }
    }
  }
}
