/*
 * A tap replays a click on the commodity_pay_vip_btn layout; the view must exist in the activity
 * or !! throws.
 */
package app.blocklist

import android.view.View
import android.widget.RelativeLayout
import app.graphql.ResourceIds
import com.zenrodor.colombo.setting.PayListActivity

class PayListVipClickListener(private val activity: PayListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.findViewById<RelativeLayout>(ResourceIds.commodity_pay_vip_btn)!!.performClick()
    }
}
