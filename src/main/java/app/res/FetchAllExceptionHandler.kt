/*
 * Coroutine exception handler for the all-commodities fetch: on an uncaught failure it clears
 * PayManager.fetching and reports the failure to the caller's LiveData.
 */
package app.res

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

class FetchAllExceptionHandler(
        key: CoroutineContext.Key<*>,
        private val result: Ref.ObjectRef<MutableLiveData<ExecuteResult<PayCommodity>>?>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        PayManager.fetching.set(false)
        // postValue is used because the handler may run on any thread; the message may be null,
        // and a null holder drops the report.
        result.element?.postValue(ExecuteResult(exception.message, null, false))
    }
}
