/*
 * Binds clicks on the flash session header's start view and matching view to the match flow.
 * getClickableViews registers both views, and onItemClick branches on which one fired. The start
 * view logs a click analytics event, starts matching and marks the header item pre-scaled. The
 * matching view only starts matching, with the same pay source and scene.
 */
package app.flash.header

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galravan.mdlog.MDLog
import app.adapter.click.ItemClickBinder
import app.analytics.AnalyticsTracker
import app.vallaria.VallaRiaScene
import app.vallaria.VallaRiaStateReviser
import app.recycler.items.ListItem
import app.res.PayManager
import app.resources.strings2.util.CollectionUtils

class MatchingButtonClickListener(holderClass: Class<out RecyclerView.ViewHolder>) : ItemClickBinder<FlashSessionHeaderItem.FlashSessionHeaderHolder>(holderClass) {
    override fun getClickableViews(holder: FlashSessionHeaderItem.FlashSessionHeaderHolder): MutableList<View> {
        return holder.run { CollectionUtils.listOf(matchStartView, matchingView) }
    }

    override fun onItemClick(
            view: View,
            holder: FlashSessionHeaderItem.FlashSessionHeaderHolder,
            position: Int,
            item: ListItem<*>,
    ) {
        // A click on any view other than these two does nothing.
        when (view) {
            holder.matchStartView -> {
                // The params carry page matching.list and action matching.starting, and are also
                // written to MDLog before the analytics call.
                val params = Bundle().apply {
                    putString("page", "matching.list")
                    putString("action", "matching.starting")
                }
                MDLog.e("FirebaseLog", "event:click params: $params", null)
                val analytics = AnalyticsTracker.analytics
                // When AnalyticsTracker.analytics is null the event is dropped, but matching still
                // starts.
                analytics?.logEvent("click", params)

                VallaRiaStateReviser.getInstance().startVallaRia(PayManager.PaySource.LIST_MATCHING, VallaRiaScene.FLASH_SESSION_LIST_START_MATCH)
                (item as FlashSessionHeaderItem).isPreScaled = true
            }
            holder.matchingView -> {
                VallaRiaStateReviser.getInstance().startVallaRia(PayManager.PaySource.LIST_MATCHING, VallaRiaScene.FLASH_SESSION_LIST_START_MATCH)
            }
        }
    }
}
