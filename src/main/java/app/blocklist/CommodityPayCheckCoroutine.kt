/*
 * Binds cached commodities to the pay list screen at once if any are held, then requests a refresh
 * and starts observing VIP state.
 */
package app.blocklist

import app.res.PayManager
import app.res.BillingSession as PayRepository
import com.zenrodor.colombo.setting.PayListActivity

suspend fun commodityPayCheck(activity: PayListActivity) {
    if (!PayManager.isCommodityListEmpty) {
        val repository: PayRepository = PayManager.getRepository()
        activity.bindCommodities(
                (repository as PayManager.PayRepositoryImpl).getAllCommodities())
    }
    PayManager.refreshCommodities()
    activity.observeVipState()
}
