/*
 * Copies each result posted to an observed search into the repository's shared cache under the key
 * this observer was built with.
 */
package app.location

import androidx.lifecycle.Observer

class CacheObserver(private val keyRef: String) :
        Observer<PlaceSearchApi.PlaceSearchResult> {
    override fun onChanged(result: PlaceSearchApi.PlaceSearchResult?) {
        PlaceSearchRepository.cache[keyRef] = result!!
    }
}
