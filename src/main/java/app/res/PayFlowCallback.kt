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
        if (pendingFlag.element.get()) {
            return
        }
        pendingFlag.element.set(true)
        try {
            continuation.resume("ok")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onError(errorCode: Int?, errorMsg: String?) {
        if (pendingFlag.element.get()) {
            return
        }
        pendingFlag.element.set(true)
        try {
            continuation.resume("fail")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onRetry() {
        PayClient.fetching.set(false)
        if (pendingFlag.element.get()) {
            return
        }
        pendingFlag.element.set(true)
        try {
            continuation.resume("fail")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onCancel() {
        if (pendingFlag.element.get()) {
            return
        }
        pendingFlag.element.set(true)
        try {
            continuation.resume("fail")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
