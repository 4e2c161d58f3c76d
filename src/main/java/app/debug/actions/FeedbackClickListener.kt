/*
 * Starts the feedback screen from the debug activity each time its view is clicked.
 */
package app.debug.actions

import android.view.View
import com.zenrodor.colombo.debug.DebugActivity
import com.zenrodor.colombo.debug.FeedbackActivity

class FeedbackClickListener(val activity: DebugActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        FeedbackActivity.start(activity)
    }
}
