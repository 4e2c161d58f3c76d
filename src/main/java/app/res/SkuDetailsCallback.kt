/*
 * Connects a SkuDetailsCache lookup to a suspended coroutine. On success it copies the sanitized
 * title, description and price into product, logs, and resumes the continuation with product. On
 * failure it logs and resumes with the same, unchanged product. The caller therefore always gets a
 * commodity back and cannot tell from the return value whether the store fields were filled.
 */
package app.res

import android.os.Looper
import android.os.Process
import app.log.ImLogger
import app.util.LogHelper
import com.android.billingclient.api.SkuDetails as E
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SkuDetailsCallback(
    private val textSanitizer: Regex,
    private val continuation: Continuation<PayCommodity>,
    private val product: PayCommodity,
) : SkuDetailsCache.SkuDetailsCallback {
    override fun onSkuDetails(skuDetails: E) {
        // Removes the parts of the store title matched by the regex.
        product.name = textSanitizer.replace(skuDetails.title, "")
        product.desc = skuDetails.description
        // price is the store's formatted display string, not a numeric amount.
        product.displayPrice = skuDetails.price

        val message =
            "\u62c9\u53d6google\u5546\u54c1\u4fe1\u606f \u6210\u529f \n skuDetails: $skuDetails \n commodity: $product"
        try {
            val pid = Process.myPid()
            val tid = Thread.currentThread().id
            val tidMain = Looper.getMainLooper().thread.id
            // This logs at error level under PayManager.logTag even though the lookup succeeded.
            ImLogger.instance.logE(PayManager.logTag, "", "", 0, pid, tid, tidMain, message)
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("loge:"))
        }
        // Resuming here lets the suspended caller continue; without it the caller would stay
        // suspended.
        continuation.resume(product)
    }

    override fun onFail() {
        val tag = PayManager.logTag
        val message = "\u62c9\u53d6google\u5546\u54c1\u4fe1\u606f \u5931\u8d25"
        try {
            val pid = Process.myPid()
            val tid = Thread.currentThread().id
            val tidMain = Looper.getMainLooper().thread.id
            ImLogger.instance.logE(tag, "", "", 0, pid, tid, tidMain, message)
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("loge:"))
        }
        // The product is returned with whatever name, desc and displayPrice it already had.
        continuation.resume(product)
    }
}
