/*
 * Coroutine exception handler for place searches. Any uncaught exception becomes a
 * PlaceSearchResult whose Resource carries only the exception message, with no data and an empty
 * next-page token, posted to the LiveData.
 */
package app.location

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SearchErrorHandler(callback: androidx.lifecycle.MutableLiveData<PlaceSearchApi.PlaceSearchResult>) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    private val callback = callback;

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val resource = Resource<List<AddressInfo>>();
        resource.message=exception.message
        this.callback.postValue(PlaceSearchApi.PlaceSearchResult(resource, ""))
    }
}
