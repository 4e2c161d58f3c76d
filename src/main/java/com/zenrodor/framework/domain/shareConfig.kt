/*
 * Gson-bound holder for a single optional limit, null by default.
 */
package com.zenrodor.framework.domain

import com.google.gson.annotations.SerializedName

class shareConfig {
    @SerializedName("limit")
    var limit:Int? = null
}
