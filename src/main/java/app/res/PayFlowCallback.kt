/*
 * Turns a pay result listener into one string result for a suspended coroutine. Success resumes it
 * with "ok". Error, retry and cancel all resume it with "fail".
 */
package app.res

import pay.listener.PayResultListener
import app.res.PayManager as PayClient
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class PayFlowCallback(
    private val pendingFlag: Ref.ObjectRef<AtomicBoolean>,
    private val continuation: Continuation<String>
) : PayResultListener {

    override fun onSuccess() {
        resumeOnce("ok")
    }

    override fun onError(errorCode: Int?, errorMsg: String?) {
        resumeOnce("fail")
    }

    override fun onRetry() {
        // Retry is the only outcome that also clears PayManager.fetching before resuming.
        PayClient.fetching.set(false)
        resumeOnce("fail")
    }

    override fun onCancel() {
        resumeOnce("fail")
    }

    /** Only the first result resumes the pay flow; later callbacks are ignored. */
    private fun resumeOnce(result: String) {
        if (pendingFlag.element.get()) {
            return
        }
        pendingFlag.element.set(true)
        try {
            // Any exception from resuming is printed and swallowed, so it does not reach the code
            // that invoked the listener.
            continuation.resume(result)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
