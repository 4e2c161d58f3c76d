/*
 * Handles taps on flash feed cells. The holder's `startView` is the only view this binder lists as
 * clickable. A tap on it, with a non-null activity, logs an explore-page "click" event and opens
 * `FlashSessionActivity` from "feed_explore".
 */
package app.feed.action

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.feed.cell.FlashFeedItem
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.adapter.click.ItemClickBinder
import androidx.fragment.app.FragmentActivity
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.vallaria.view.FlashSessionActivity
import app.resources.strings2.util.CollectionUtils

/**
 * With a null activity, taps are accepted but nothing happens.
 */
class VallaRiaClickHandler(internal val context: FragmentActivity?, clazz: Class<*>) : ItemClickBinder<ItemViewHolder>(clazz) {


    override fun onItemClick(view: View, holder: ItemViewHolder, position: Int, item: ListItem<*>) {

        // The cast relies on this binder being registered for FlashFeedItem.FlashFeedHolder only.
        val flashHolder = holder as FlashFeedItem.FlashFeedHolder
        // Any view other than `startView` is ignored, even though it is the only view listed in
        // `getClickableViews`.
        if (view == flashHolder.startView && context != null) {
            val bundle = Bundle()
            bundle.putString("page", "explore.moments")
            bundle.putString("action", "vallaria.matching")
            MDLog.e("FirebaseLog", "event:click params: $bundle", null)
            AnalyticsTracker.analytics?.logEvent("click", bundle)
            FlashSessionActivity.start(context, true, "feed_explore")
        }
    }


    /**
     * Uses the same unchecked cast as `onItemClick` and returns a one-element list.
     */
    override fun getClickableViews(holder: ItemViewHolder): List<View> {
        val flashHolder = holder as FlashFeedItem.FlashFeedHolder
        return CollectionUtils.toList<View>(flashHolder.startView)
    }


}
