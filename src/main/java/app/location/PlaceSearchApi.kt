/*
 * Builds nearby-search request URLs ranked by distance and starts each request on a background
 * coroutine, returning an empty live data holder at once. Both search methods follow the same
 * path. They assemble the URL from the base address and the key resource passed through
 * DisplayUtils.decode, and append a page token when one is given. They then launch on the IO
 * dispatcher with an exception handler built around the same holder. The base address comes from
 * the olaa.places.url system property when it is set.
 */
package app.location

import androidx.lifecycle.MutableLiveData
import app.R
import app.network.HttpClient
import common.util.DisplayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.net.URLEncoder

open class PlaceSearchApi : HttpClient() {
    /**
     * Pairs one page of address results with the token for the following page;
     * SearchExceptionHandler passes an empty token when it reports a failure.
     */
    class PlaceSearchResult(var results: Resource<List<AddressInfo>>, var nextPageToken: String) {
    }

    companion object {
        /** The place service: the Places web service, or where the setting olaa.places.url points. */
        @JvmStatic
        val baseUrl: String
            get() = System.getProperty("olaa.places.url") ?: "https://maps.googleapis.com/maps/api/place/"
    }

    override fun defaultHeaders(): MutableMap<String, String> {
        return mutableMapOf()
    }

    open fun searchNearby(
            lat: Double,
            lng: Double,
            next_page_token: String?,
    ): MutableLiveData<PlaceSearchResult> {
        val url =
                "${baseUrl}nearbysearch/json?location=${lat},${lng}&rankby=distance&key=${
                    DisplayUtils.decode(
                            R.string.places_api_key
                    )
                }"
        // A null token asks for the first page; otherwise the token is appended as given, e.g.
        // "abc" adds "&pagetoken=abc".
        val pagedUrl = if (next_page_token != null) url + "&pagetoken=" + next_page_token else url
        val resultRef: MutableLiveData<PlaceSearchResult> = MutableLiveData()
        // GlobalScope is not tied to any lifecycle, so the request keeps running after the caller
        // goes away, and its outcome reaches callers only through resultRef.
        GlobalScope.launch(
                Dispatchers.IO + SearchExceptionHandler(
                        resultRef
                ),
                block = {
                        searchNearbyContinuation(pagedUrl, resultRef)
                }
        )
        // Returned before the request finishes; observers see a value only once the coroutine or
        // its handler posts one.
        return resultRef
    }
    open fun searchNearbyByName(
        lat: Double,
        lng: Double,
        input: String,
        next_page_token: String?,
    ): MutableLiveData<PlaceSearchResult> {
        // The name is URL-encoded as UTF-8 so spaces and symbols survive in the query, e.g.
        // "coffee shop" becomes "coffee+shop".
        val url =
            "${baseUrl}nearbysearch/json?location=${lat},${lng}&name=${URLEncoder.encode(input, "UTF-8")}&rankby=distance&key=${
                DisplayUtils.decode(
                    R.string.places_api_key
                )
            }"
        val pagedUrl = if (next_page_token != null) url + "&pagetoken=" + next_page_token else url
        val resultRef: MutableLiveData<PlaceSearchResult> = MutableLiveData()
        GlobalScope.launch(
            Dispatchers.IO + SearchErrorHandler(
                resultRef
            ),
            block = {
                searchNearbyByTextContinuation(pagedUrl, resultRef)
            }
        )
        return resultRef
    }
}
