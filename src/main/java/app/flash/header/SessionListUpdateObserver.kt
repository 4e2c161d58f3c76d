package app.flash.header

import android.view.View
import androidx.lifecycle.Observer
import e.n.c.cement.viewmodel.CementState
import com.zenrodor.colombo.vallaria.view.FlashSessionActivity

internal class SessionListUpdateObserver(
        private val activity: FlashSessionActivity
) : Observer<CementState> {
    override fun onChanged(state: CementState) {
        activity.adapter.setRefreshing(state.refreshing)
        // With hasMore the models replace the list and may start a pending auto-match. Otherwise
        // they are appended.
        if (state.hasMore) {
            activity.adapter.setModels(state.models)
            if (activity.isAutoMatch()) {
                // The flag is cleared before starting, so auto-match runs only once.
                activity.setAutoMatch(false)
                activity.startMatching()
            }
            // Only the header item left: hide the bottom view
            if (state.models.size == 1 && state.models[0] is FlashSessionHeaderItem) {
                activity.bottomView?.visibility = View.GONE
            } else {
                activity.bottomView?.visibility = View.VISIBLE
            }
        } else {
            activity.adapter.addModels(state.models)
        }
        activity.refreshVisibleItems()
    }
}
