/*
 * Turns an exception thrown in a search coroutine into a result posted to the caller's live data,
 * so observers receive a message rather than no value at all.
 */
package app.location

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SearchExceptionHandler(
    private val resultRef: MutableLiveData<PlaceSearchApi.PlaceSearchResult>
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val res: Resource<List<AddressInfo>> = Resource()
        res.message = exception.message
        // postValue is callable from the IO thread where the failure occurred.
        resultRef.postValue(PlaceSearchApi.PlaceSearchResult(res, ""))
    }
}
