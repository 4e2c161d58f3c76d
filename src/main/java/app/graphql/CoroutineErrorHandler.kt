/*
 * Coroutine exception handler that logs the exception's message, which may be null, through
 * ImLogger.ERROR_I under the "queryPurchase" tag, together with the process id, the current thread
 * id and the main thread id.
 */
package app.graphql

import app.log.ImLogger
import app.util.LogHelper
import android.os.Looper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val message = exception.message
        // An Exception thrown by the logger is caught and passed to LogHelper, so it does not
        // escape handleException.
        try {
            ImLogger.ERROR_I("queryPurchase", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, message)
        }catch (e: Exception){
            LogHelper.logException(e, StringBuilder().append("loge:"))
        }
    }
}
