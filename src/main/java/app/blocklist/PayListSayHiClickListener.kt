/*
 * A tap replays a click on the commodity_pay_sayhi_btn layout, so that view's own click handler
 * does the work.
 */
package app.blocklist

import android.view.View
import android.widget.RelativeLayout
import app.graphql.ResourceIds
import com.zenrodor.colombo.setting.PayListActivity

class PayListSayHiClickListener(private val activity: PayListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.findViewById<RelativeLayout>(ResourceIds.commodity_pay_sayhi_btn)!!.performClick()
    }
}
