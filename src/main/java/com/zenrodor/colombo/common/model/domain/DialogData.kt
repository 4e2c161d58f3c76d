/*
 * Describes a dialog parsed by Gson from JSON and made Serializable along with its nested button
 * and content entries. It carries title, text, image, buttons with their own actions, an optional
 * list of content items, and flags read from the unFinish keys.
 */
package com.zenrodor.colombo.common.model.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DialogData : Serializable {
    @SerializedName("dialogType")
    var dialogType: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("positiveButton")
    var positiveButton: ButtonData? = null

    @SerializedName("negativeButton")
    var negativeButton: ButtonData? = null

    @SerializedName("contentList")
    var contentList: List<ContentData>? = null

    @SerializedName("action")
    var action: String? = null

    /**
     * Mapped from the unFinish key despite its Kotlin name; the default of false applies when the
     * key is absent.
     */
    @SerializedName("unFinish")
    var clickConfirmUnfinish: Boolean? = false

    @SerializedName("unFinishNegative")
    var clickCancleUnfinish: Boolean? = false


    class ButtonData : Serializable {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("action")
        var action: String? = null
    }


    class ContentData : Serializable {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("content")
        var content: String? = null

        @SerializedName("image")
        var image: String? = null
    }

    /**
     * Lists the two dialog kinds, while dialogType itself is held as a plain String rather than
     * this enum.
     */
    enum class DialogType {
        NORMAL,
        SCROLL
    }

}
