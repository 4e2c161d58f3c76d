/*
 * Opens the image preview for a clicked thumbnail on the feed publish screen and logs a Firebase
 * "click" event. The view's tag is compared with the selected images to find the starting position
 * within the list of file paths passed to PublishImagePreviewActivity.
 */
package app.graphql

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.util.LogHelper
import com.zenrodor.colombo.FeedPublishActivity
import com.zenrodor.colombo.feed.view.PublishImagePreviewActivity

class PublishImageClickListener(
    val owner: FeedPublishActivity.PhotoSelector,
    val view: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val tag = view.tag
        // A view without a tag does nothing: no preview opens and no event is logged.
        if (tag != null) {
            val selectedImages = owner.selectedImages
            // the preview starts at the last image equal to the clicked view's tag
            var index = 0
            var pathCount = 0
            // Example: images A (with a path), B (null path) and C (with a path), with tag C, give
            // index 1, which is C's position among the two paths.
            for (image in selectedImages) {
                if (image == tag) {
                    index = pathCount
                }
                if (image.filePath != null) {
                    pathCount++
                }
            }

            // index counts positions in paths, which leaves out images whose
            // filePath is null.
            val paths = ArrayList<String>()
            for (image in selectedImages) {
                image.filePath?.let {
                    paths.add(it)
                }
            }
            // view.context must be an Activity, otherwise this cast throws ClassCastException.
            PublishImagePreviewActivity.launch(view.context as Activity, null, paths, index)

            val params = Bundle()
            params.putString("page", "moments.publish")
            params.putString("action", "content.viewpic")
            params.putString("category", owner.activity.type)
            LogHelper.logParams(StringBuilder().append("event:").append("click"), " params: ", params, "FirebaseLog", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("click", params)
        }
    }
}
