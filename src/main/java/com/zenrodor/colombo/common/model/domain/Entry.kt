/*
 * Gson-mapped key-value string pair; reading either field before Gson sets it throws.
 */
package com.zenrodor.colombo.common.model.domain

import com.google.gson.annotations.SerializedName

class Entry {
    @SerializedName("key")
    lateinit var key: String

    @SerializedName("value")
    lateinit var value: String
}
