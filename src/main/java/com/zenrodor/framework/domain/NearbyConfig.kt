/*
 * Gson model of the nearby refresh count, which is 0 when absent.
 */
package com.zenrodor.framework.domain

import com.google.gson.annotations.SerializedName

class NearbyConfig {

    @SerializedName("refreshCount")
    var refreshCount = 0
}
