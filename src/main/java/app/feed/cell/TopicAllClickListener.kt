/*
 * Opens the full topic list when the all-topics cell is tapped. It also logs a click event, with
 * page and action params, to MDLog and, when an instance exists, to Firebase Analytics.
 */
package app.feed.cell

import android.os.Bundle
import android.view.View
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.topic.view.TopicAllListActivity
import app.analytics.AnalyticsTracker

class TopicAllClickListener(val holder: TopicAllItem.TopicAllHolder): View.OnClickListener {
    override fun onClick(view: View) {
        // Nothing happens if no context can be reached from the holder's view.
        val context = holder.itemView?.context
        context?.apply {
            TopicAllListActivity.launch(this)
            val bundle = Bundle()
            bundle.putString("page", "explore.moments")
            bundle.putString("action", "square.all")
            MDLog.e("FirebaseLog", "event:click params: $bundle", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("click", bundle)
        }
    }
}
