/*
 * Reports the outcome of the verification sent by PayVerifyCallback only as a toast and an
 * ImLogger entry. Neither success nor failure changes stored purchases or the billing manager's
 * listener.
 */
package app.res

import android.os.Looper
import android.os.Process
import android.util.Log
import app.log.ImLogger
import app.bridge.PayResponse
import pay.callback.ReportCallback
import base.util.ToastUtils
import com.android.billingclient.api.SkuDetails as E

class SkuReportHandler(private val skuDetails: E) : ReportCallback {
    override fun onSuccess(response: PayResponse) {
        ToastUtils.show("支付成功后上报信息成功")
        val message = "支付成功后上报信息成功-->从数据库删除：${skuDetails.sku}"
        // An exception from logging is caught here and does not propagate into the response
        // observer.
        try {
            ImLogger.log(
                "GooglePlay_Utils",
                "",
                "",
                0,
                Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                message
            )
        } catch (e: Exception) {
            val stackTrace = "logd:" + Log.getStackTraceString(e)
        }
    }

    override fun onFailure() {
        // Failure is not forwarded anywhere, so callers learn of it only through this toast and
        // log line.
        ToastUtils.show("支付成功后上报信息失败")
        try {
            ImLogger.log(
                "GooglePlay_Utils",
                "",
                "",
                0,
                Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                "支付成功后上报信息失败"
            )
        } catch (e: Exception) {
            val stackTrace = "logd:" + Log.getStackTraceString(e)
        }
    }
}
