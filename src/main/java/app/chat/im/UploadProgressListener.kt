/*
 * A progress listener for upload request bodies that writes each currentBytes, contentLength and
 * done update to the log and keeps no state.
 */
package app.chat.im

import android.util.Log
import app.network.ProgressRequestBody

class UploadProgressListener : ProgressRequestBody.ProgressListener {
      override fun onProgress(currentBytes: Long, contentLength: Long, done: Boolean) {
            Log.i(
                        "jdoe", "uploadFile onProgress currentBytes:" + currentBytes
                  + ", contentLength:" + contentLength + ",done:" + done
            )
      }
}
