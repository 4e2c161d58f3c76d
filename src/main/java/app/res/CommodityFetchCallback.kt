/*
 * Bridges the product-fetch API callback into a suspended coroutine. The continuation given at
 * construction is resumed with the product data on success. On failure it is resumed with a
 * RuntimeException that carries the server message. Both paths log the outcome through ImLogger
 * and fall back to LogHelper if logging throws.
 */
package app.res

import android.os.Looper
import android.os.Process
import app.util.LogHelper as StringOutput
import app.res.PayManager as PayClient
import app.graphql.GetProductsQuery
import app.log.ImLogger
import app.net.error.ApiCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CommodityFetchCallback(
    private val continuation: Continuation<GetProductsQuery.Data?>
) : ApiCallback<GetProductsQuery.Data>() {
    override fun onFailure(code: Int, message: String?) {
        val tag = PayClient.logTag
        val log = "拉取服务端商品数据 失败-> $message"
        try {
            ImLogger.instance.e(tag, "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, log)
        } catch (e: Exception) {
            StringOutput.printError(e, StringBuilder("loge:"))
        }

        // Only the failure path clears PayManager.fetching. After a success the flag keeps
        // whatever value it had, so code polling it, such as clearCache, still sees a fetch in
        // progress.
        PayClient.fetching.set(false)

        continuation.resumeWithException(RuntimeException(message))

    }

    override fun onSuccess(data: GetProductsQuery.Data) {
        val tag = PayClient.logTag
        val log = "拉取服务端商品数据 完成-> $data"
        try {
            ImLogger.instance.e(tag, "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, log)
        } catch (e: Exception) {
            StringOutput.printError(e, StringBuilder("loge:"))
        }

        continuation.resume(data)
    }
}
