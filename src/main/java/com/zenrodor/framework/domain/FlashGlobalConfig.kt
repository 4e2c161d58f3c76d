package com.zenrodor.framework.domain

import com.google.gson.annotations.SerializedName

/**
 * maxMatchTime is null when absent, so callers need their own fallback.
 */
class FlashGlobalConfig {

    @SerializedName("maxMatchTime")
    var maxMatchTime: Int? = null
}
