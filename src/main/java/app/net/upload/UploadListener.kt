/*
 * Upload callbacks: the Image at start, then success or failure with a message.
 */
package app.net.upload

import com.zenrodor.framework.domain.Image

interface UploadListener {
    fun onImageReady(image: Image)
    fun onSuccess(image: Image)
    fun onFailure(image: Image, msg: String?)
}
