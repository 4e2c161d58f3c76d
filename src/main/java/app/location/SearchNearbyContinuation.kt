package app.location

import org.json.JSONObject

internal fun PlaceSearchApi.searchNearbyContinuation(
        query: String,
        callback: androidx.lifecycle.MutableLiveData<PlaceSearchApi.PlaceSearchResult>
): Unit {
    // Parsing runs synchronously. A missing "results" array makes getJSONArray throw, so callback
    // is never reached from here.
    var result=this.get(query)
    var obj= JSONObject(result)
    var resource= Resource<List<AddressInfo>>()

    var addressInfoList = ArrayList<AddressInfo>();
    var results = obj.getJSONArray("results")
    // optString yields an empty string when the response has no next page token.
    val nextPageToken = obj.optString("next_page_token")
    var len = results.length();
    for (i in 0 until len) {
        var obj= results.optJSONObject(i)
        var addressInfo = AddressInfo();
        addressInfo.address=obj?.optString("place_id")
        addressInfo.city=obj?.optString("name")
        addressInfo.district=obj?.optString("vicinity")
        val geometry = obj?.optJSONObject("geometry")
        val location = geometry?.optJSONObject("location")
        // A missing lat or lng becomes 0.0. A missing geometry or location object leaves both
        // coordinates null.
        addressInfo.latitude=location?.optDouble("lat", 0.0)
        addressInfo.longitude=location?.optDouble("lng", 0.0)
        addressInfoList.add(addressInfo)
    }
    resource.data=addressInfoList
    callback.postValue(PlaceSearchApi.PlaceSearchResult(resource, nextPageToken))
}
