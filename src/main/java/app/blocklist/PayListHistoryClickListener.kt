/*
 * A tap replays a click on the activity's purchase_history_tv text view, reusing its listener; if
 * the view is missing, !! throws.
 */
package app.blocklist

import android.view.View
import app.graphql.ResourceIds
import com.zenrodor.colombo.setting.PayListActivity
import com.zenrodor.view.OlaaTextView

class PayListHistoryClickListener(private val activity: PayListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.findViewById<OlaaTextView>(ResourceIds.purchase_history_tv)!!.performClick()
    }
}
