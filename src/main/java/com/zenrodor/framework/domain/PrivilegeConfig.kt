package com.zenrodor.framework.domain

import com.google.gson.annotations.SerializedName

/**
 * Flash chat privilege: how many matches it gives; null when absent from the JSON.
 */
class PrivilegeConfig {

    @SerializedName("count")
    var count: Int? = null

}
