package com.zenrodor.framework.domain

import com.google.gson.annotations.SerializedName

/**
 * maxMatchTime is null when absent, so callers need their own fallback. The rest is the flash
 * chat's status (times in epoch seconds); each is null when absent and then left as it was.
 */
class FlashGlobalConfig {

    @SerializedName("maxMatchTime")
    var maxMatchTime: Int? = null

    @SerializedName("startTime")
    var startTime: Long? = null

    @SerializedName("finishTime")
    var finishTime: Long? = null

    @SerializedName("guideTime")
    var guideTime: Long? = null

    @SerializedName("onlineCount")
    var onlineCount: Int? = null

    @SerializedName("queueCount")
    var queueCount: Int? = null

    @SerializedName("remainCount")
    var remainCount: Int? = null

    @SerializedName("displayTime")
    var displayTime: String? = null
}
