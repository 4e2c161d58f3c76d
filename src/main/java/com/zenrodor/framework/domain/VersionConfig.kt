/*
 * Holds app update details read through Gson, each field bound to the JSON key of the same name,
 * with defaults of false, 0 or null.
 */
package com.zenrodor.framework.domain

import com.google.gson.annotations.SerializedName

class VersionConfig {
    @SerializedName("forceUpdate")
    var forceUpdate: Boolean = false


    @SerializedName("versionCode")
    var versionCode = 0

    @SerializedName("versionName")
    var versionName: String? = null

    @SerializedName("updateTip")
    var updateTip: String? = null

    @SerializedName("updateUrl")
    var updateUrl: String? = null
}
