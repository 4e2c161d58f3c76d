/*
 * Acts as the coroutine exception handler for one pay flow. It logs the exception message and
 * clears isPaying on every cached commodity whose identity matches commodityId. It then publishes
 * a failed ExecuteResult carrying that message to the flow's own LiveData, when one is set, and to
 * PayManager.commodityLiveData.
 */
package app.res

import android.os.Looper
import android.os.Process
import androidx.lifecycle.MutableLiveData
import app.util.LogHelper as StringOutput
import app.res.PayManager as PayClient
import app.log.ImLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

class PayExceptionHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>,
    private val commodityId: String,
    private val flowState: Ref.ObjectRef<MutableLiveData<ExecuteResult<PayCommodity>>?>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val tag = PayClient.logTag
        val log = "支付异常： ${exception.message}"
        try {
            ImLogger.instance.e(tag, "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, log)
        } catch (e: Exception) {
            StringOutput.printError(e, StringBuilder("loge:"))
        }

        PayClient.commodities.forEach {
            if (it.identity == commodityId) {
                it.isPaying = false
            }
        }

        // Assigning value uses LiveData.setValue, which must run on the main thread, so this
        // handler has to be invoked there.
        flowState.element?.value = ExecuteResult(exception.message, null, false)
        PayClient.commodityLiveData.value = ExecuteResult(exception.message, null, false)
    }
}
