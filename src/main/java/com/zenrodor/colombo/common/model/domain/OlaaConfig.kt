/*
 * Root configuration parsed by Gson, and any section missing from the JSON leaves its field null.
 */
package com.zenrodor.colombo.common.model.domain

import com.google.gson.annotations.SerializedName

class OlaaConfig {
    @SerializedName("languages")
    var languages: List<Entry>? = null

    /**
     * Keyed by the JSON object names found under religions.
     */
    @SerializedName("religions")
    var religionConfig: Map<String, List<Entry>>? = null

    @SerializedName("upgrade")
    var upgrade: VersionConfig? = null
}
