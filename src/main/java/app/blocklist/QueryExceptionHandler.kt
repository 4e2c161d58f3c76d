/*
 * A coroutine exception handler that logs only the exception's message under the queryPurchase
 * tag; the context key is supplied by the caller.
 */
package app.blocklist

import com.galravan.mdlog.MDLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class QueryExceptionHandler(key: CoroutineContext.Key<*>)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MDLog.e("queryPurchase", exception.message, null)
    }
}
