/*
 * Gson model of one feed filter option.
 */
package com.zenrodor.framework.domain

import com.google.gson.annotations.SerializedName

class FeedFilterItemConfig {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("displayName")
    var displayName: String? = null

    @SerializedName("default")
    var default: Boolean? = null

    /**
     * Even without an annotation, Gson fills this from a JSON key named isSelected; it is null
     * until set.
     */
    var isSelected: Boolean? = null
}
