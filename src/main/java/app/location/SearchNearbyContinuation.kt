/*
 * Runs a query through get, parses the JSON reply, maps each entry of "results" to an AddressInfo
 * and posts the list with the next-page token to the LiveData. Because postValue is used, this can
 * run off the main thread.
 */
package app.location

import org.json.JSONObject

internal fun PlaceSearchApi.searchNearbyContinuation(
        query: String,
        callback: androidx.lifecycle.MutableLiveData<PlaceSearchApi.PlaceSearchResult>
): Unit {
    var result=this.get(query)
    var response= JSONObject(result)
    var resource= Resource<List<AddressInfo>>()

    var addressInfoList = ArrayList<AddressInfo>();
    // getJSONArray throws JSONException when "results" is missing, while optString gives an empty
    // token when there is no further page.
    var results = response.getJSONArray("results")
    val nextPageToken = response.optString("next_page_token")
    var len = results.length();
    for (i in 0 until len) {
        var place= results.optJSONObject(i)
        var addressInfo = AddressInfo();
        // A null entry yields an AddressInfo with every field null. Without a geometry.location
        // object, latitude and longitude stay null; with one, a missing or non-numeric lat or lng
        // becomes 0.0.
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
