/*
 * Adds a location-keyed cache in front of the nearby search. It turns the coordinates into a short
 * base-32 key from interleaved longitude and latitude bits. On a first-page request it serves a
 * cached result for that key when one exists. Otherwise it issues the same request as the base
 * class and registers a CacheObserver, so the next posted result fills the cache for later calls.
 * Requests for later pages always go to the network and are never cached.
 */
package app.location

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.R
import common.util.DisplayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlaceSearchRepository : PlaceSearchApi() {
    val geoHasher = GeoHasher()
    companion object {
        // Shared by every instance and written by CacheObserver; points whose leading interleaved
        // bits match map to the same entry.
        val cache: MutableMap<String, PlaceSearchResult> = mutableMapOf()
    }

    override fun searchNearby(
            lat: Double,
            lng: Double,
            next_page_token: String?,
    ): MutableLiveData<PlaceSearchResult> {
        // The GeoHasher is given the axis range, -90..90 for latitude and -180..180 for longitude,
        // and returns one boolean per bit.
        val latBits = geoHasher.encodeBits(lat, -90.0, 90.0)
        val lngBits = geoHasher.encodeBits(lng, -180.0, 180.0)
        val builder = StringBuilder()
        // Longitude comes first in each pair, so every leading character narrows both axes, e.g.
        // lng bits 1,0 and lat bits 0,1 give "1001".
        for (i in 0 until GeoHasher.bitCount){
            builder.append(if (lngBits[i]) '1' else '0')
            builder.append(if (latBits[i]) '1' else '0')
        }
        // The bit string is read as an unsigned binary number into a Long.
        var geoHex = builder.toString().toLong(2)
        // signed base-32 rendering of the interleaved bits, filled from the end of the buffer
        val chars = CharArray(65)
        val negative = geoHex < 0L
        var pos = 64
        if (!negative) {
            // Digits are taken from the negative value because Kotlin's % keeps the dividend's
            // sign. For example, 100 becomes -100; -100 % 32 = -4 gives digit 4, then -100 / 32 =
            // -3 gives digit 3, so 100 renders as digits 3,4.
            geoHex = -geoHex
        }
        while (geoHex <= -32L) {
            chars[pos] = GeoHasher.base32[(-(geoHex % 32L)).toInt()]
            geoHex /= 32L
            pos--
        }
        chars[pos] = GeoHasher.base32[(-geoHex).toInt()]
        if (negative) {
            pos--
            chars[pos] = '-'
        }
        // Left-padded with the zero digit so every position covers the same bits for all locations;
        // only the first seven characters form the cache key.
        val keyRef = String(chars, pos, 65 - pos).padStart((2 * GeoHasher.bitCount + 4) / 5, GeoHasher.base32[0]).substring(0,7)

        // Only first-page requests use the cache, because a page token belongs to one earlier
        // response.
        if (cache[keyRef] != null && next_page_token == null) {
            val res = MutableLiveData<PlaceSearchResult>()
            // The cached value is posted from a coroutine after 50 ms rather than set directly, so
            // it arrives asynchronously like a network result.
            GlobalScope.launch {
                delay(50)
                res.postValue(cache[keyRef])
                Log.e("searchNearby","走欧缓存")

            }
            return res
        }
        val url =
                "${baseUrl}nearbysearch/json?location=${lat},${lng}&rankby=distance&key=${
                    DisplayUtils.decode(
                            R.string.places_api_key
                    )
                }"
        val pagedUrl = if (next_page_token != null) url + "&pagetoken=" + next_page_token else url
        val resultRef: MutableLiveData<PlaceSearchResult> = MutableLiveData()
        GlobalScope.launch(
                Dispatchers.IO + SearchExceptionHandler(
                        resultRef
                ),
                block = {
                        searchNearbyContinuation(pagedUrl, resultRef)
                }
        )
        // observeForever is never removed, so whatever this holder posts is stored, including a
        // failure posted by the exception handler.
        if (next_page_token == null) {
            resultRef.observeForever(CacheObserver(keyRef))
        }
        return resultRef
    }
}
