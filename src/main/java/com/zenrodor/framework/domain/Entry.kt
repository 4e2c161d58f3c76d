/*
 * A Gson key-value pair; reading a field that was missing from the JSON throws.
 */
package com.zenrodor.framework.domain

import com.google.gson.annotations.SerializedName

class Entry {

    @SerializedName("key")
    lateinit var key: String

    @SerializedName("value")
    lateinit var value: String
}
