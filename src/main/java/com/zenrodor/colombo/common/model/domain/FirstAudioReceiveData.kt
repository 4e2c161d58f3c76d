/*
 * Holds Gson-parsed audit details: info text, audit time, audit and registration timestamps as
 * Long, and a first score kept as a string; absent keys stay null.
 */
package com.zenrodor.colombo.common.model.domain

import com.google.gson.annotations.SerializedName

class FirstAudioReceiveData {

    @SerializedName("infoDetail")
    var infoDetail: String? = null

    @SerializedName("auditTime")
    var auditTime: Int? = null

    @SerializedName("auditAt")
    var auditAt: Long? = null

    @SerializedName("registerAt")
    var registerAt: Long? = null

    @SerializedName("firstScore")
    var firstScore: String? = null

}
