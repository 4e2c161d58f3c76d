/*
 * Gson model of one feed channel; each field stays null when its JSON key is absent.
 */
package com.zenrodor.framework.domain

import com.google.gson.annotations.SerializedName

class FeedChannelConfig{

    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("displayName")
    var displayName: String? = null

    @SerializedName("isDefault")
    var isDefault: Boolean? = null
}
