/*
 * Gson model of one feed filter, whose numeric type and list of option conditions stay null when
 * absent.
 */
package com.zenrodor.framework.domain

import com.google.gson.annotations.SerializedName

class FeedFilterConfig {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: Int? = null

    @SerializedName("displayName")
    var displayName: String? = null

    @SerializedName("conditions")
    var conditions: List<FeedFilterItemConfig>? = null
}
