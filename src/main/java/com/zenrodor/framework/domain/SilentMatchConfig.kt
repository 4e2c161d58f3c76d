/*
 * Gson model of a count and a type; both are null when absent.
 */
package com.zenrodor.framework.domain

import com.google.gson.annotations.SerializedName

class SilentMatchConfig {

    @SerializedName("count")
    var count: Int? = null

    @SerializedName("type")
    var type: String? = null

}
