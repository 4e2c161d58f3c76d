package app.location

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The address screen's cached first page: posted after 50 ms, like a network answer, as
 * PlaceSearchRepository.searchNearby does. The completion argument is the caller's and unused.
 */
class NearbySearchCacheCoroutine(
        private val liveDataRef: Ref.ObjectRef<MutableLiveData<PlaceSearchApi.PlaceSearchResult>>,
        private val keyRef: Ref.ObjectRef<String>,
        completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(50)
        liveDataRef.element.postValue(PlaceSearchRepository.cache[keyRef.element])
    }
}

/**
 * The address screen's nearby search: fetches the url and posts the parsed page.
 */
class SearchNearbyContinuation(
        private val api: PlaceSearchApi,
        private val urlRef: Ref.ObjectRef<String>,
        private val liveDataRef: Ref.ObjectRef<MutableLiveData<PlaceSearchApi.PlaceSearchResult>>,
        completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        api.searchNearbyContinuation(urlRef.element, liveDataRef.element)
    }
}
