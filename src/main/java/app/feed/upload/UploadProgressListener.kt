/*
 * Writes upload progress into FeedPublishModel.publishState on the main thread, scaling bytes sent
 * onto 0 to 90.
 */
package app.feed.upload

import app.network.ProgressRequestBody
import app.resources.strings2.common.coroutine.createScope
import app.resources.strings2.common.coroutine.launch
import kotlinx.coroutines.Dispatchers

object UploadProgressListener : ProgressRequestBody.ProgressListener {
    override fun onProgress(currentBytes: Long, contentLength: Long, done: Boolean) {
        Dispatchers.Main.createScope().launch {
            val it = FeedPublishModel.publishState.value
            if (it != null) {
                // For example, 512 of 1024 bytes gives 45. The state object is changed in place,
                // then written back.
                val progress = (currentBytes * 1f / contentLength * 90).toInt()
                it.status = progress
                print("$currentBytes $contentLength ${it.status}")
            }
            FeedPublishModel.publishState.value = it
        }
    }
}
