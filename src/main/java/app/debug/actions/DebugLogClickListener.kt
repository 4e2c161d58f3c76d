/*
 * Opens the debug log screen from the debug activity on each click of its view.
 */
package app.debug.actions

import android.view.View
import com.zenrodor.colombo.debug.DebugActivity
import com.zenrodor.colombo.debug.DebugLogActivity

class DebugLogClickListener(val activity: DebugActivity) : View.OnClickListener {
    override fun onClick(p: View?) {
        DebugLogActivity.start(activity)
    }
}
