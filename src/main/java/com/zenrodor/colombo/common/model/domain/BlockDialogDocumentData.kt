/*
 * Holds the Gson-mapped dialog definitions for four blocked actions: greeting, blockVallaRia,
 * liking a moment and publishing a moment; any absent key leaves its field null.
 */
package com.zenrodor.colombo.common.model.domain

import com.google.gson.annotations.SerializedName

class BlockDialogDocumentData {

    @SerializedName("blockGreeting")
    var blockGreeting: DialogData? = null

    @SerializedName("blockVallaRia")
    var blockVallaRia: DialogData? = null

    @SerializedName("blockLikeMoment")
    var blockLikeMoment: DialogData? = null

    @SerializedName("blockPublishMoment")
    var blockPublishMoment: DialogData? = null
}
