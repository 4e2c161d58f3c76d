/*
 * Serializable photo model whose identity is its id alone. Because equals and hashCode both use
 * only id, two Images with different status, paths or URLs still count as one in sets and maps,
 * and in list lookups such as indexOf.
 */
package com.zenrodor.framework.domain

import java.io.Serializable

class Image : Serializable {

    var index: Int = -1

    var id: String = ""

    var thumbnail: String? = null

    var middleUrl: String? = null

    var originUrl: String? = null

    lateinit var facecropUrl: String

    // 1 = uploading, 2 = upload failed, 3 = uploaded
    var status = 0

    var filePath: String? = null

    val isUploading: Boolean
        get() = status == 1

    val isUploadSuccess: Boolean
        get() = status == 3

    /**
     * This leaves out facecropUrl, so it still works while that lateinit field is unset.
     */
    override fun toString(): String {
        return "Image(index=$index, id='$id', thumbnail=$thumbnail, middleUrl=$middleUrl, originUrl=$originUrl, status=$status, filePath=$filePath)"
    }

    val isUploadFailed: Boolean
        get() = status == 2

    override fun equals(other: Any?): Boolean {
        return if (other is Image) {
            other.id == id
        } else false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
