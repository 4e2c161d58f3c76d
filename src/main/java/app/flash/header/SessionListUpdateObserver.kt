/*
 * Applies each list state to the adapter: the refresh indicator first, then the models, then a
 * refresh of the visible items. When hasMore is true, the models go through updateModels, a
 * pending auto match runs once and the bottom view is shown or hidden. Otherwise the models are
 * appended with addModels.
 */
package app.flash.header

import android.view.View
import androidx.lifecycle.Observer
import e.n.c.cement.viewmodel.CementState
import com.zenrodor.colombo.vallaria.view.FlashSessionActivity

internal class SessionListUpdateObserver(
        private val activity: FlashSessionActivity
) : Observer<CementState> {
    override fun onChanged(state: CementState) {
        activity.getAdapter().setRefreshing(state.refreshing)
        if (state.hasMore) {
            activity.getAdapter().updateModels(state.models)
            if (activity.isAutoMatch()) {
                // The flag is cleared before matching starts, so later states do not start it
                // again.
                activity.setAutoMatch(false)
                FlashSessionActivity.startMatching(activity)
            }
            // Only the header item left: hide the bottom view
            if (state.models.size == 1 && state.models[0] is FlashSessionHeaderItem) {
                activity.getBottomView()?.visibility = View.GONE
            } else {
                activity.getBottomView()?.visibility = View.VISIBLE
            }
        } else {
            activity.getAdapter().addModels(state.models)
        }
        activity.refreshVisibleItems()
    }
}
