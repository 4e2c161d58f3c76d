package app.graphql

import android.view.View
import android.widget.EditText
import app.feed.upload.FeedPublishModel
import com.zenrodor.colombo.FeedPublishActivity
import sg.olaa.chat.R

/**
 * The publish button: the post (text, the grid's photos as uploaded, or the video, the topic and
 * the place) goes to FeedPublishModel, which uploads what is left and sends it; the screen closes
 * and the publish banner shows the progress.
 */
class PublishClickListener(private val activity: FeedPublishActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val content = activity.getPublishContent() ?: return
        val video = activity.getVideoHolder().videoData
        // a post needs photos or a video
        if (!content.hasImages() && video == null) return
        val text = (activity.findCachedView(R.id.feed_content_et) as EditText?)?.text?.toString()
        content.text = text
        val topic = activity.getTopicHolder()
        // The entity keeps the topic id in text and its title in topic, as drafts read them back.
        val entity = FeedPublishModel.PublishEntity(
            text,
            if (video == null) content.images else null,
            0,
            topic.topicTitle,
            topic.topicId?.takeIf { it.isNotEmpty() && it != "non" }
        )
        entity.video = video
        entity.location = activity.getLocationHolder().location
        FeedPublishModel.publishEntity(entity, activity.getCategory())
        activity.finish()
    }
}
