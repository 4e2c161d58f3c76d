/*
 * Handles taps on the pay button. On the main dispatcher it checks whether the VIP commodity or
 * the dialog's own commodity already has an order in the paying state, and if so it only shows a
 * toast. Otherwise it logs a click event to Firebase. If more than a second has passed since the
 * stored click time, it shows the paying view and observes the Google commodity query with a
 * PayingScreen bound to this listener.
 */
package app.flash.paydialog

import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import app.analytics.AnalyticsTracker
import app.graphql.type.CommodityType
import app.log.ImLogger
import baseui.R as BaseUiR
import app.context.AppContextHolder
import app.util.LogHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.res.BillingManager
import app.res.ExecuteResult
import app.res.PayCommodity
import app.res.PayIds
import app.res.PayManager
import app.res.StringIds

/**
 * Category, purchase option and last click time come in Ref holders, so changes the creator makes
 * to them after construction are seen on later clicks.
 */
class PayButtonClickListener2(
        val commodityObserver: CommodityObserver,
        private val category: Ref.ObjectRef<String>,
        private val purchaseOption: Ref.ObjectRef<Int>,
        private val lastClickTime: Ref.LongRef
) : View.OnClickListener {

    // 一秒内的连续点击忽略
    override fun onClick(v: View?) {
        // Both status checks run before analytics and the debounce, so a click while an order is
        // paying neither logs the event nor changes lastClickTime.
        GlobalScope.launch(Dispatchers.Main) {
            // 订单状态 2 表示支付中
            if (BillingManager.getInstance().queryOrderStatus(
                            PayManager.getRepository().getCommodityByType(CommodityType.VIP)?.identity!!
                    ) == 2
            ) {
                loge("支付中...")
                showToast(StringIds.word_during_purchase)
            } else if (BillingManager.getInstance().queryOrderStatus(
                            commodityObserver.dialog.fragment.commodityId!!
                    ) == 2
            ) {
                loge("支付中...")
                showToast(StringIds.word_during_purchase)
            } else {
                loge("未支付")
                // The click event is logged for every click that reaches this branch, including
                // clicks that the one-second check below then drops.
                val bundle = Bundle()
                bundle.putString("page", "commerce.window")
                bundle.putString("action", "pay.now")
                bundle.putString("category", category.element)
                bundle.putString("source", commodityObserver.dialog.fragment.source.sourceName)
                bundle.putString("window_option", "month")
                bundle.putString("purchase_option", "${purchaseOption.element}")
                LogHelper.logBundle(
                        StringBuilder().append("event:").append("click").append(" params: "), bundle, "FirebaseLog", null
                )
                AnalyticsTracker.firebaseAnalytics?.logEvent("click", bundle)
                // With lastClickTime at 10000 ms, a click at 10800 is dropped but moves the mark
                // to 10800, so a click at 11500 is dropped too; clicks must pause a full second.
                if (System.currentTimeMillis() - lastClickTime.element > 1000) {
                    lastClickTime.element = System.currentTimeMillis()
                    commodityObserver.dialog.findViewById<RelativeLayout>(PayIds.paying_view).visibility = View.VISIBLE
                    // The fragment is the lifecycle owner, so LiveData stops delivering results to
                    // PayingScreen once the fragment is destroyed.
                    PayManager.queryGoogleCommodity(
                            commodityObserver.dialog.fragment.commodityId!!,
                            commodityObserver.dialog.fragment.activity!!,
                            commodityObserver.dialog.fragment.source
                    ).observe(
                            commodityObserver.dialog.fragment,
                            PayingScreen<ExecuteResult<PayCommodity>>(this@PayButtonClickListener2)
                    )
                } else {
                    lastClickTime.element = System.currentTimeMillis()
                }
            }
        }
    }
}

private fun loge(message: String) {
    try {
        ImLogger.e(
                "PayClient...支付按钮点事件", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, message
        )
    } catch (e: Exception) {
        LogHelper.logException(e, LogHelper.prefix("loge:"))
    }
}

/**
 * Shows a centered, short custom-layout toast built on the application context; any throwable is
 * printed, not rethrown.
 */
private fun showToast(resId: Int) {
    try {
        val toast = Toast(AppContextHolder.context)
        val view = LayoutInflater.from(AppContextHolder.context).inflate(BaseUiR.layout.view_toast_custom, null)
        val textView = view.findViewById<TextView>(BaseUiR.id.tv_common_custom)
        toast.view = view
        toast.setGravity(Gravity.CENTER, 0, 0)
        textView.setText(resId)
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
