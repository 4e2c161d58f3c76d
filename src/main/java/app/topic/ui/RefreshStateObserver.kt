/*
 * Observes an integer load state and drives the select screen's `SwipeRefreshLayout`. It shows the
 * spinner for one state and, for four others, hides the spinner and disables pulling. A null state
 * or any other value changes nothing. Each branch looks the layout up again, and the `!!` throws
 * `NullPointerException` if the activity has no `swipeRefreshLayout` view.
 */
package app.topic.ui

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.graphql.ResourceIds
import com.zenrodor.colombo.topic.view.TopicSelectActivity

class RefreshStateObserver<T>(private val activity: TopicSelectActivity) : Observer<T> {

    override fun onChanged(state: T) {
        // state 4 shows the refresh indicator; 5, 6, 2 and 3 hide it and disable pull-to-refresh
        when (state as Int?) {
            // Only the spinner is turned on here; the enabled flag is left alone. If an earlier
            // state already disabled the layout, pull-to-refresh stays disabled.
            4 -> {
                activity.findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout)!!.isRefreshing = true
            }
            // The branches for 5, 6, 2 and 3 are identical, so any of them hides the spinner and
            // blocks further pulls.
            5 -> {
                activity.findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout)!!.isRefreshing = false
                activity.findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout)!!.setEnabled(false)
            }
            6 -> {
                activity.findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout)!!.isRefreshing = false
                activity.findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout)!!.setEnabled(false)
            }
            2 -> {
                activity.findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout)!!.isRefreshing = false
                activity.findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout)!!.setEnabled(false)
            }
            3 -> {
                activity.findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout)!!.isRefreshing = false
                activity.findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout)!!.setEnabled(false)
            }
        }
    }

}
