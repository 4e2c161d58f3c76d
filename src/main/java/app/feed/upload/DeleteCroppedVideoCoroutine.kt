/*
 * Deletes the callback entity's local video file on an IO coroutine and logs whether the deletion
 * succeeded.
 */
package app.feed.upload

import android.util.Log
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun deleteCroppedVideo(callback: PublishCallback) {
    CoroutineScope(Dispatchers.IO).launch {
        Log.e("crop video delete", File(callback.entity.video?.path).delete().toString())
    }
}
