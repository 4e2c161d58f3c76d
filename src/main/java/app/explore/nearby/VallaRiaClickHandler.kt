/*
 * Handles clicks on the vallaria matching recommendation card, watching only its start button
 * through ItemClickBinder.
 */
package app.explore.nearby

import android.os.Bundle
import android.view.View
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.vallaria.view.FlashSessionActivity
import app.adapter.click.ItemClickBinder
import app.analytics.AnalyticsTracker
import app.nearby.ui.RecommendVallaRiaModel
import app.recycler.items.ListItem

/**
 * The start button logs a click (page "explore.<channel key>", action "vallaria.matching"), then
 * opens FlashSessionActivity with source "nearby_card".
 */
class VallaRiaClickHandler(val nearby: NearbyFragment,
                            holderClass: Class<RecommendVallaRiaModel.VallaRiaHolder>) :
    ItemClickBinder<RecommendVallaRiaModel.VallaRiaHolder>(holderClass) {
    override fun onItemClick(view: View, viewHolder: RecommendVallaRiaModel.VallaRiaHolder, position: Int, rawModel: ListItem<*>) {
        // Clicks are matched against the holder's start button, and any other view reported by the
        // binder is ignored.
        if (view == viewHolder.startButton) {
            nearby.run {
                // Without an attached activity the event is neither logged nor the screen opened,
                // so the two happen together or not at all.
                activity?.let {
                    val params = Bundle()
                    // With an empty channel key the page value is just "explore."; with key "new"
                    // it is "explore.new".
                    params.putString("page", "explore.${getChannelKey()}")
                    params.putString("action", "vallaria.matching")
                    MDLog.e("FirebaseLog", "event:click params: $params", null)
                    AnalyticsTracker.firebaseAnalytics?.logEvent("click", params)
                    FlashSessionActivity.start(it, true, "nearby_card")
                }
            }
        }
    }

    override fun getClickableViews(viewHolder: RecommendVallaRiaModel.VallaRiaHolder): List<View> {
        return mutableListOf(
                viewHolder.startButton
        )
    }
}
