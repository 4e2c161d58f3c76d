/*
 * Coroutine exception handler that logs the uncaught exception's message under the queryPurchase
 * tag; the caller supplies the context key. A failure in the logger is printed and not rethrown.
 */
package app.sayhi

import android.os.Looper
import android.os.Process
import app.log.ImLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class QueryExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val msg = exception.message
        try {
            ImLogger.e("queryPurchase", "", "", 0, Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                msg)
        } catch (e: Exception) {
            println("loge:" + e.message)
        }
    }
}
