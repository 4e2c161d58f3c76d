package app.graphql

import android.view.View
import com.zenrodor.colombo.FeedPublishActivity

/**
 * The publish screen's cancel button: the same as pressing back, so a started post asks first.
 */
class BackClickListener(private val activity: FeedPublishActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
