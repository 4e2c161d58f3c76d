package app.res

import c.q.q
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

class FetchCommodityByIdExceptionHandler(
        key: CoroutineContext.Key<*>,
        private val result: Ref.ObjectRef<q<ExecuteResult>?>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The fetching flag is reset on failure, so a later fetch can start.
        PayManager.fetching.set(false)
        // Errors reach a with a null payload; with no observer set they are dropped.
        result.element?.a(ExecuteResult(exception.message, null, false))
    }
}
