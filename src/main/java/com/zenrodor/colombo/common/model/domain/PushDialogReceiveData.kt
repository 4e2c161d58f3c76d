/*
 * Holds a pushed dialog payload: account type, whether to show it, per-key block flags and the
 * DialogData to display.
 */
package com.zenrodor.colombo.common.model.domain

import com.google.gson.annotations.SerializedName

class PushDialogReceiveData {

    @SerializedName("accountType")
    var accountType: String? = null

    @SerializedName("showDialog")
    val showDialog: Boolean? = false

    @SerializedName("blockStatus")
    var blockStatusMap: Map<String, Boolean>? = null

    @SerializedName("dialog")
    var dialogData: DialogData? = null
}
