package app.graphql

import androidx.lifecycle.Observer
import com.zenrodor.colombo.MainActivity

/** A fetched notice is shown as the main page's banner. */
class DraftObserver(private val activity: MainActivity) : Observer<NoticeViewQuery.AppNotice> {
    override fun onChanged(notice: NoticeViewQuery.AppNotice?) {
        if (notice != null) {
            activity.showBanner(notice)
        }
    }
}
