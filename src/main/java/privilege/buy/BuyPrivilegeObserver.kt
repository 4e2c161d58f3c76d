/*
 * Reacts to the commodity query for a privilege type by logging the result first. On success, a
 * commodity that is already purchased or being paid sends the user to the pay list. Any other
 * commodity starts a renewal purchase of that type. A failed result is only logged.
 */
package privilege.buy

import android.os.Looper
import android.os.Process
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.data.model.ChatEntrySource
import app.log.ImLogger
import app.res.ExecuteResult
import app.res.PayCommodity
import app.res.PayManager
import com.zenrodor.colombo.setting.PayListActivity

class BuyPrivilegeObserver<T>(private val activity: FragmentActivity, private val type: ChatEntrySource) : Observer<Any> {
    override fun onChanged(result: Any) {
        // Values that are not an ExecuteResult throw ClassCastException here.
        val result = result as ExecuteResult<*>
        val message = "buySayHiPrivilege isSuccuess:${result.succeeded},failMessage:${result.failMessage},result:${result.result as PayCommodity?}"
        try {
            ImLogger.instance.info("BuyPrivilegeRadio", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            println("logi:${e.message}")
        }
        if (result.succeeded) {
            val commodity = result.result as PayCommodity?
            if (commodity?.purchased == true || commodity?.isPaying == true) {
                PayListActivity.launch(activity)
            } else {
                // The outcome of the purchase is only logged, by PrivilegeLogObserver.
                PayManager.openCommodityType(type, activity, PayManager.PaySource.RENEWAL).observe(activity, PrivilegeLogObserver)
            }
        }
    }
}
