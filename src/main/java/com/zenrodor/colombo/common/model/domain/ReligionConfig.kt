/*
 * Entry lists for the JSON keys en, th and in, each staying null when its key is missing.
 */
package com.zenrodor.colombo.common.model.domain

import com.google.gson.annotations.SerializedName

class ReligionConfig {
    @SerializedName("en")
    var enLanguage: List<Entry>? = null

    @SerializedName("th")
    var thLanguage: List<Entry>? = null

    @SerializedName("in")
    var inLanguage: List<Entry>? = null
}
