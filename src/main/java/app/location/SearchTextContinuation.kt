/*
 * Parses the reply of get(query) the same way searchNearbyContinuation does. It turns every entry
 * of "results" into an AddressInfo and posts the list, with the next-page token, to the LiveData
 * through postValue.
 */
package app.location

import org.json.JSONObject

internal fun PlaceSearchApi.searchNearbyByTextContinuation(
        query: String,
        callback: androidx.lifecycle.MutableLiveData<PlaceSearchApi.PlaceSearchResult>
) {
    var result=this.get(query)
    var response= JSONObject(result)
    var resource= Resource<List<AddressInfo>>()

    var addressInfoList = ArrayList<AddressInfo>();
    // A missing "results" array makes getJSONArray throw JSONException. An absent
    // "next_page_token" yields an empty string through optString.
    var results = response.getJSONArray("results")
    val nextPageToken = response.optString("next_page_token")
    var len = results.length();
    for (i in 0 until len) {
        var place= results.optJSONObject(i)
        var addressInfo = AddressInfo();
        // The fields are mapped as they stand: place_id to address, name to city and vicinity to
        // district. A null entry leaves them all null, and lat or lng fall back to 0.0 only when a
        // geometry.location object exists.
        addressInfo.address=place?.optString("place_id")
        addressInfo.city=place?.optString("name")
        addressInfo.district=place?.optString("vicinity")
        val geometry = place?.optJSONObject("geometry")
        val location = geometry?.optJSONObject("location")
        addressInfo.latitude=location?.optDouble("lat", 0.0)
        addressInfo.longitude=location?.optDouble("lng", 0.0)
        addressInfoList.add(addressInfo)
    }
    resource.data=addressInfoList
    callback.postValue(PlaceSearchApi.PlaceSearchResult(resource, nextPageToken))
}
