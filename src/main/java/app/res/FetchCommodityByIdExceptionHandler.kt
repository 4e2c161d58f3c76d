/*
 * Exception handler for the single-commodity fetch that turns an uncaught exception into a failed
 * ExecuteResult with the exception's message.
 */
package app.res

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

class FetchCommodityByIdExceptionHandler(
        key: CoroutineContext.Key<*>,
        private val result: Ref.ObjectRef<MutableLiveData<ExecuteResult<PayCommodity>>?>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Resets the same shared PayManager.fetching flag that the all-commodities handler resets,
        // before anything is posted.
        PayManager.fetching.set(false)
        result.element?.postValue(ExecuteResult(exception.message, null, false))
    }
}
