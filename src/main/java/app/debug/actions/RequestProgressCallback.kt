/*
 * Download listener that writes the latest state into the debug screen's requestDes text view: the
 * error message, the progress number as given, or complete. Each call replaces the previous text.
 */
package app.debug.actions

import app.net.download.DownloadListener
import app.graphql.ResourceIds
import com.zenrodor.colombo.debug.DebugActivity
import com.zenrodor.view.OlaaTextView

class RequestProgressCallback (val activity: DebugActivity) : DownloadListener {
    override fun onError(e: Exception) {
        (activity.findCachedViewById(ResourceIds.requestDes) as OlaaTextView).text = "error:${e.message}"
    }

    override fun onProgress(progress: Int) {
        (activity.findCachedViewById(ResourceIds.requestDes) as OlaaTextView).text = "progress:$progress"
    }

    override fun onSuccess() {
        (activity.findCachedViewById(ResourceIds.requestDes) as OlaaTextView).text = "complete"
    }
}
