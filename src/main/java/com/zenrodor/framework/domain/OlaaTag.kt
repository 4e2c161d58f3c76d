/*
 * A Parcelable and Serializable tag whose equals and hashCode replace the data-class versions and
 * use displayName alone. As a result, tags with the same name but different ids collapse into one
 * in sets and maps.
 */
package com.zenrodor.framework.domain

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.io.Serializable

data class OlaaTag (
    var id: String?,
    var displayName: String
) : Parcelable, Serializable {

    // Tags are equal when their display names match
    override fun equals(other: Any?): Boolean {
        if (other is OlaaTag) {
            return TextUtils.equals(other.displayName, this.displayName)
        }

        return false
    }

    override fun hashCode(): Int {
        return displayName.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(displayName)
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "OlaaTag(id=$id, displayName=$displayName)"
    }

    companion object CREATOR : Parcelable.Creator<OlaaTag> {
        override fun createFromParcel(parcel: Parcel): OlaaTag = with(parcel) {
            // This reads id and then displayName, the same order writeToParcel writes them; the !!
            // throws if displayName comes back null.
            OlaaTag(readString(), readString()!!)
        }

        override fun newArray(size: Int): Array<OlaaTag?> =
            arrayOfNulls(size)
    }
}
