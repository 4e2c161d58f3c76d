/*
 * Runnable that passes -2 to FeedPublishModel.onPublishResult, then empties the cover, left and
 * right upload previews on the success-state host by setting each bitmap to null.
 */
package app.feed.image

import app.graphql.ResourceIds
import app.feed.upload.FeedPublishModel
import com.zenrodor.colombo.chat.view.RoundCornerImageView
import com.zenrodor.colombo.feed.view.PublishFeedStateView

internal class ClearUploadImagesTask(
    internal val stateView: PublishFeedStateView.SuccessState,
) : Runnable {
    override fun run() {
        FeedPublishModel.onPublishResult(-2)
        // Each lookup uses !!, so the host layout must contain all three ids or run throws.
        stateView.host
            .findViewById<RoundCornerImageView>(ResourceIds.publish_upload_image_cover)!!
            .setImageBitmap(null)
        stateView.host
            .findViewById<RoundCornerImageView>(ResourceIds.publish_upload_image_left)!!
            .setImageBitmap(null)
        stateView.host
            .findViewById<RoundCornerImageView>(ResourceIds.publish_upload_image_right)!!
            .setImageBitmap(null)
    }
}
