/*
 * A tap replays a click on visitor_commodity_pay_vip_btn, reusing that view's own listener; a
 * missing view makes !! throw.
 */
package app.blocklist

import android.view.View
import android.widget.RelativeLayout
import app.graphql.ResourceIds
import com.zenrodor.colombo.setting.PayListActivity

class PayListVisitorVipClickListener(private val activity: PayListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.findViewById<RelativeLayout>(ResourceIds.visitor_commodity_pay_vip_btn)!!.performClick()
    }
}
