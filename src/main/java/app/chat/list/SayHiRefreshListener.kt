/*
 * Pull-to-refresh handler that puts the say-hi view model into loading; it does nothing while that
 * view model is null.
 */
package app.chat.list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenrodor.colombo.chat.view.SayHiActivity

class SayHiRefreshListener(private val activity: SayHiActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.sayHiViewModel?.setLoading(true)
    }
}
