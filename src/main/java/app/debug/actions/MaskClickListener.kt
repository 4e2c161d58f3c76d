/*
 * Each click raises the activity's counter, and once it exceeds 1 the mask view is hidden.
 * Starting from a count of 0, the second click hides it.
 */
package app.debug.actions

import android.view.View
import app.graphql.ResourceIds
import com.zenrodor.colombo.debug.DebugActivity
import com.zenrodor.view.OlaaTextView

class MaskClickListener(val activity: DebugActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.counter ++
        if (activity.counter > 1) {
            (activity.findCachedViewById(ResourceIds.mask_view) as OlaaTextView).visibility = View.GONE
        }
    }
}
