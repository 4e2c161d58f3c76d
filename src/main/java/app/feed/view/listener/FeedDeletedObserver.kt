/*
 * Observer for a feed-exists flag: a false value shows a short deleted-feed toast and finishes the
 * details activity.
 */
package app.feed.view.listener

import android.widget.Toast
import androidx.lifecycle.Observer
import base.util.ToastUtils
import com.zenrodor.colombo.feed.view.Activity.FeedDetailsActivity
import sg.olaa.chat.R

class FeedDeletedObserver<T>(val activity: FeedDetailsActivity) : Observer<T> {

    override fun onChanged(exists: T) {
        // The value is cast to Boolean, so any other type throws; true does nothing.
        if (!(exists as Boolean)) {
            ToastUtils.showToast(activity.getString(R.string.feed_deleted), Toast.LENGTH_SHORT, false)
            activity.finish()
        }
    }
}
