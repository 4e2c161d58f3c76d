/*
 * Radio action that starts buying a privilege. It reads privilege_id from the action parameters
 * and maps it to a ChatEntrySource. It then asks the pay service for that commodity type and hands
 * the LiveData result to a BuyPrivilegeObserver tied to the activity. Each step is logged through
 * ImLogger, with println as the fallback if logging throws.
 */
package privilege.buy

import android.os.Looper
import android.os.Process
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.data.model.ChatEntrySource
import app.log.ImLogger
import radio.RadioAction
import radio.RadioParam
import app.res.ExecuteResult
import app.res.PayCommodity
import app.res.PayManager

class BuyPrivilegeAction : RadioAction() {
    override fun getActionName(): String = "action_buy_privilege"
    override fun run(actionParam: RadioParam): Boolean {
        // A missing key and a null param both yield an empty id, which is rejected below before
        // any lookup.
        val id = actionParam.param?.optString("privilege_id", "") ?: ""
        val message = "executeAction id:$id"
        try {
            ImLogger.instance.info("BuyPrivilegeRadio", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            println("logi:${e.message}")
        }
        if (id.isEmpty()) {
            return false
        }
        val type = ChatEntrySource.fromValue(id)
        // Ids that ChatEntrySource does not recognise map to $UNKNOWN and also make run return
        // false.
        if (type == ChatEntrySource.`$UNKNOWN`) {
            try {
                ImLogger.instance.info("BuyPrivilegeRadio", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "executeAction unkown")
            } catch (e: Exception) {
                println("logi:${e.message}")
            }
            return false
        }
        // A context that is not a FragmentActivity skips the query but still returns true.
        val activity = actionParam.context as? FragmentActivity
        if (activity != null) {
            try {
                ImLogger.instance.info("BuyPrivilegeRadio", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "fetchCommodityByType")
            } catch (e: Exception) {
                println("logi:${e.message}")
            }
            val result: LiveData<ExecuteResult<PayCommodity>>? = PayManager.getPayService().queryCommodityType(type)
            // The activity is the lifecycle owner for delivery; a null LiveData is skipped.
            result?.observe(activity, BuyPrivilegeObserver<ExecuteResult<PayCommodity>>(activity, type))
        }
        return true
    }
}
