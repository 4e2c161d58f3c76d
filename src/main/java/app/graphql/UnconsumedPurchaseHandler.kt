/*
 * Receives the list of unconsumed purchases fetched from the server and gets BillingManager to
 * consume each one. The count is logged and shown in a toast first, and an empty list stops there.
 * When billing is ready, each item is consumed at once. Otherwise a ConsumeUnconsumedCallback
 * holding the list is set as the listener and billing is initialized, so consumption waits for
 * that callback's onSuccess.
 */
package app.graphql

import android.os.Looper
import app.log.ImLogger
import base.util.ToastUtils
import app.res.BillingManager
import pay.callback.UnconsumedListener as UnconsumedQueryCallback
import app.util.LogHelper
import com.zenrodor.colombo.MainActivity

class UnconsumedPurchaseHandler(
    val activity: MainActivity
) : UnconsumedQueryCallback {

    override fun onUnconsumedLoaded(unconsumedList: List<PayUnconsumedListQuery.PayUnconsumedList>) {
        val msg = "从服务端拉取到" + unconsumedList.size + "个数据"
        try {
            ImLogger.DEBUG_I("GooglePlay_Main", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, msg)
        }catch (e: Exception){
            LogHelper.logException(e, StringBuilder().append("logd:"))
        }

        ToastUtils.show("从服务端拉取到" + unconsumedList.size + "个数据")
        if (unconsumedList.isEmpty()) {
            return
        }
        if (BillingManager.getInstance().isReady()) {
            for (consumable in unconsumedList) {
                BillingManager.getInstance().consumeAfterError(consumable)
            }
        } else {
            BillingManager.getInstance().run {
                listener = ConsumeUnconsumedCallback(unconsumedList)
                initBilling(activity.application)
            }
        }
    }

    /**
     * A failed query is only logged; nothing is retried here.
     */
    override fun onQueryFailed() {
        try {
            ImLogger.DEBUG_I("GooglePlay_Main", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "从服务端获取未验证的商品失败")
        }catch (e: Exception){
            LogHelper.logException(e, StringBuilder().append("logd:"))
         }
    }
}
