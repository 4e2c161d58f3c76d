/*
 * Gson model of the app-wide remote configuration, nesting upgrade, login, nearby and feed
 * settings. Absent objects, maps and lists stay null, while the flags keep their declared
 * defaults.
 */
package com.zenrodor.framework.domain

import com.google.gson.annotations.SerializedName

class OlaaConfig {

    /**
     * Several JSON keys differ from their property names (cleanlog, writelog, religions), so trace
     * server fields by the annotated key.
     */
    @SerializedName("cleanlog")
    var clearLog = false

    @SerializedName("useCustomFront")
    val useCustomFront=true

    @SerializedName("upgrade")
    var upgrade: VersionConfig? = null

    @SerializedName("writelog")
    var writeLog = false

    /**
     * Each key maps to a list of key-value entries.
     */
    @SerializedName("religions")
    var religionConfig: Map<String, List<Entry>>? = null

    @SerializedName("languages")
    var languages: List<Entry>? = null

    @SerializedName("whiteList")
    var whitelist: Map<String, Any>? = null

    @SerializedName("loginSwitch")
    var loginSwitch: LoginSwitchConfig?=null

    @SerializedName("nearbyConfig")
    var nearbyConfig: NearbyConfig? = null

    @SerializedName("feedChannel")
    var feedChannel: List<FeedChannelConfig>? =null

    @SerializedName("feedChannelFilter")
    var feedChannelFilter: List<FeedFilterConfig>? = null

    @SerializedName("isShowMomentTab")
    var isShowMomentTab: Boolean = false
}
