package app.location

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SearchErrorHandler(callback: c.q.q<PlaceSearchApi.PlaceSearchResult>) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    private val callback = callback;

    /**
     * Failures reach the same callback as a result with no data, only the exception message, and
     * an empty page token.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val resource = Resource<List<AddressInfo>>();
        resource.message=exception.message
        this.callback.a(PlaceSearchApi.PlaceSearchResult(resource, ""))
    }
}
