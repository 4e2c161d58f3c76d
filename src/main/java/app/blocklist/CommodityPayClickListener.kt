/*
 * Routes a carousel image click to the activity's VIP pay button via performClick, so both run one
 * handler; a missing button throws.
 */
package app.blocklist

import android.view.View
import android.widget.RelativeLayout
import com.zenrodor.colombo.setting.PayListActivity
import sg.olaa.chat.R

class CommodityPayClickListener(private val parent: PayListActivity.ImageCarouselAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        parent.activity.findViewById<RelativeLayout>(R.id.commodity_pay_vip_btn)!!.performClick()
    }
}
