package app.blocklist

import androidx.lifecycle.Observer
import app.res.ExecuteResult
import app.res.PayCommodity
import com.zenrodor.colombo.setting.PayListActivity

class CommodityListObserver(private val activity: PayListActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        // A value that is not an ExecuteResult throws; a failure or null array leaves the current
        // list shown.
        val executeResult = value as ExecuteResult<*>
        if (executeResult.isSuccuess) {
            val commodities: Array<PayCommodity>? = executeResult.result as Array<PayCommodity>?
            if (commodities != null) {
                PayListActivity.applyCommodities(activity, commodities)
            }
        }
    }
}
