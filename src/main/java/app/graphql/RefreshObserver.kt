package app.graphql

import androidx.lifecycle.Observer
import com.zenrodor.colombo.MainActivity

/** A change of the flash chat state refreshes the main page's unread counts. */
class RefreshObserver(private val activity: MainActivity) : Observer<Any?> {
    override fun onChanged(state: Any?) {
        activity.refreshMainViewModel()
    }
}
