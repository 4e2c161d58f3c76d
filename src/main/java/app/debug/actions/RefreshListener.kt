/*
 * On swipe-to-refresh, reloads the error list by passing the bound activity to
 * HttpErrorListActivity.reloadErrors.
 */
package app.debug.actions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenrodor.colombo.debug.HttpErrorListActivity

internal class RefreshListener(private val activity: HttpErrorListActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        HttpErrorListActivity.reloadErrors(activity)
    }
}
