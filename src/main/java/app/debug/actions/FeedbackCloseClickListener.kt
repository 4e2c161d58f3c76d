/*
 * On click, submits the activity's feedback first and then finishes the activity.
 */
package app.debug.actions

import android.view.View
import com.zenrodor.colombo.debug.FeedbackActivity

class FeedbackCloseClickListener(private val activity: FeedbackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.submitFeedback()
        activity.finish()
    }
}
