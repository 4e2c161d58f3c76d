/*
 * Upgrade details read by Gson: version code and name, tip text, update URL and a force flag.
 */
package com.zenrodor.colombo.common.model.domain

import com.google.gson.annotations.SerializedName

class VersionConfig {
    /**
     * Stays 0 when the JSON omits versionCode.
     */
    @SerializedName("versionCode")
    var versionCode: Int = 0

    @SerializedName("versionName")
    var versionName: String? = null

    @SerializedName("updateTip")
    var updateTip: String? = null

    @SerializedName("updateUrl")
    var updateUrl: String? = null

    @SerializedName("forceUpdate")
    var forceUpdate: Boolean = false
}
