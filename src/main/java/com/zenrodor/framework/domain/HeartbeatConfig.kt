/*
 * Gson model of heartbeat frequency and loss tolerance; both are null when absent.
 */
package com.zenrodor.framework.domain

import com.google.gson.annotations.SerializedName

class HeartbeatConfig {

    @SerializedName("frequency")
    var frequency: Int? = null
    @SerializedName("lossTolerance")
    var lossTolerance: Int? = null
}
