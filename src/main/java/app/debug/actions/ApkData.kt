/*
 * Gson-mapped holder for url and info strings, both defaulting to empty.
 */
package app.debug.actions

import com.google.gson.annotations.SerializedName

class ApkData {
    @SerializedName("url")
    @JvmField
    var url: String = ""

    @SerializedName("info")
    @JvmField
    var info: String = ""
}
