package app.blocklist

import androidx.lifecycle.Observer
import app.vallaria.VallaRiaManager
import app.data.model.ChatEntrySource
import app.res.ExecuteResult
import app.res.PayCommodity
import com.zenrodor.colombo.setting.PayListActivity

/**
 * payType is read when the result arrives, not when the click happened.
 */
class PurchaseObserver(private val parent: PrivilegeClickListener) : Observer<Any> {
    override fun onChanged(value: Any) {
        // A value that is not an ExecuteResult throws; a failure, null result or unpurchased
        // commodity changes nothing.
        val executeResult = value as ExecuteResult<*>
        if (executeResult.isSuccuess) {
            val commodity: PayCommodity? = executeResult.result as PayCommodity?
            if (commodity != null && commodity.purchased) {
                PayListActivity.reloadCommodities(parent.parent.activity)
                // A purchase made from flash chat refreshes the match info
                if(parent.payType.element==ChatEntrySource.FLASH_CHAT){
                    VallaRiaManager.getInstance().requestMatchType("match_info_refresh")
                }
            }
        }
    }
}
