/*
 * Observer that refreshes a PublishFeedStateView when publish data changes. A null value is
 * ignored, an entity that danceBlock accepts switches the view to state -2, and otherwise the
 * previews are filled from FeedPublishModel.publishState before the view moves to that state's
 * status. Previews show either the video cover or up to three images. The view's tempTag flag lets
 * one update refresh previews without changing the shown state.
 */
package app.feed.image

import android.net.Uri
import androidx.lifecycle.Observer
import app.graphql.ResourceIds
import app.feed.upload.FeedPublishModel
import app.feed.upload.FeedPublishModel.PublishEntity
import common.ui.UIUtils
import com.zenrodor.colombo.chat.view.RoundCornerImageView
import com.zenrodor.colombo.feed.view.PublishFeedStateView
import image.loader.ImageLoader
import java.io.File

internal class PublishStateObserver(
    val stateView: PublishFeedStateView,
) : Observer<Any?> {
    /**
     * The cast is unchecked for non-null values: a value of another type throws
     * ClassCastException, while null returns early.
     */
    override fun onChanged(value: Any?) {
        val entity = value as PublishEntity? ?: return
        // danceBlock gets the received entity and FeedPublishModel.fromSource; when it returns
        // true, no preview is loaded.
        if (stateView.danceBlock(entity, FeedPublishModel.fromSource)) {
            stateView.showState(-2)
            return
        }
        // Previews read the current publishState value, not the received entity; when that value
        // is null, all preview loading is skipped.
        FeedPublishModel.publishState.value?.let {
            if (it.hasVideo()) {
                // With a video, only the cover view is set, loaded from a file Uri of the video
                // path.
                stateView
                    .findViewById<RoundCornerImageView>(ResourceIds.publish_upload_image_cover)!!
                    .apply {
                        ImageLoader
                            .with(this)
                            .setModel(Uri.fromFile(File(it.video?.path)))
                            .into(stateView.findViewById<RoundCornerImageView>(ResourceIds.publish_upload_image_cover)!!)
                    }
            } else {
                // Without a video, images must be non-null. Index 0 goes to the cover, 1 to the
                // left view and 2 to the right; later indices match no branch and are dropped. A
                // null filePath leaves that view unchanged, so with two images the right view
                // keeps whatever it showed before.
                val images = FeedPublishModel.publishState.value?.images!!
                images.indices.forEach { index ->
                    when (index) {
                        0 -> {
                            images[index].filePath?.let { path ->
                                ImageLoader
                                    .with(
                                        stateView.findViewById<RoundCornerImageView>(
                                            ResourceIds.publish_upload_image_cover,
                                        )!!,
                                    ).setModel(path)
                                    .setCornerRadius(UIUtils.dp2px(2F))
                                    .into(
                                        stateView.findViewById<RoundCornerImageView>(ResourceIds.publish_upload_image_cover)!!,
                                    )
                            }
                        }

                        1 -> {
                            images[index].filePath?.let { path ->
                                ImageLoader
                                    .with(
                                        stateView.findViewById<RoundCornerImageView>(
                                            ResourceIds.publish_upload_image_left,
                                        )!!,
                                    ).setModel(
                                        path,
                                    ).setCornerRadius(UIUtils.dp2px(2F))
                                    .into(
                                        stateView.findViewById<RoundCornerImageView>(ResourceIds.publish_upload_image_left)!!,
                                    )
                            }
                        }

                        2 -> {
                            images[index].filePath?.let { path ->
                                ImageLoader
                                    .with(
                                        stateView.findViewById<RoundCornerImageView>(
                                            ResourceIds.publish_upload_image_right,
                                        )!!,
                                    ).setModel(
                                        path,
                                    ).setCornerRadius(UIUtils.dp2px(2F))
                                    .into(
                                        stateView.findViewById<RoundCornerImageView>(ResourceIds.publish_upload_image_right)!!,
                                    )
                            }
                        }
                    }
                }
            }
        }
        // tempTag is a one-shot skip: clearing it here lets the next update reach showState again.
        if (stateView.tempTag) {
            stateView.tempTag = false
            return
        }
        stateView.showState(
            FeedPublishModel.publishState
                .value!!
                .status,
        )
    }
}
