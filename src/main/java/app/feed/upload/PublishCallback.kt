/*
 * Handles the outcome of the publish mutation. Success reports 100 and frees the model, broadcasts
 * the new moment on EventBus, logs an analytics event, moves the topic to the front of the saved
 * recent topics and deletes a cropped video file. Failure reports -1 and logs a failure event.
 */
package app.feed.upload

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.feed.model2.ViewStateHolder
import app.feed.upload.FeedPublishModel.PublishEntity
import app.graphql.PublishMomentMutation
import app.net.error.ApiCallback
import com.galravan.mdlog.MDLog
import com.zenrodor.framework.domain.Image
import org.greenrobot.eventbus.EventBus
import prefs.user.UserPreferences

/**
 * sendPublishRequest passes entity.topic as text and entity.text as topic, so tpc_name logs the
 * former and the saved topic list takes the latter.
 */
internal class PublishCallback(
    private val content: String?,
    private val images: List<Image>?,
    private val category: String,
    val entity: PublishEntity,
    private val text: String?,
    private val topic: String?
) :
    ApiCallback<PublishMomentMutation.Data>() {

    override fun onSuccess(data: PublishMomentMutation.Data) {
        FeedPublishModel.onPublishResult(100)
        FeedPublishModel.idle = true

        val viewStateHolder = ViewStateHolder()
        viewStateHolder.viewState = data.publishMoment.fragments.moment
        EventBus.getDefault()
            .post(viewStateHolder)
        val params = Bundle()
        params.putString("result", "suc")
        params.putString("feed_id", data.publishMoment.fragments.moment.id())
        // Any content gives "pic_text", even with a video; without content, a video gives "video"
        // and anything else gives "pic".
        params.putString("item_type", if (content.isNullOrEmpty()) if (entity.hasVideo()) "video" else "pic" else "pic_text")
        if (entity.hasVideo()) params.putString("video_duration", entity.video?.duration.toString())
        val locationInfo = entity.location
        params.putString("location_olaa", locationInfo?.address)
        // Null images log the string "null".
        params.putString("pic_num", images?.size.toString())
        params.putString("category", category)
        params.putString("tpc_name", if (text.isNullOrEmpty()) "" else text)
        // "0" only when hasSensitiveWords is true; false or null give "1".
        params.putString("is_effect", if (data.publishMoment.fragments.moment.hasSensitiveWords == true) "0" else "1")
        // The published moment reaches the lists through the ViewStateHolder posted above.
        data.publishMoment.fragments.moment

        if (!topic.isNullOrEmpty()) {
            val topicList = mutableListOf<String>().apply { addAll(FeedPublishModel.getPublishTopics()) }
            // remove drops one occurrence per call, so the loop runs until none are left.
            while (true) {
                if (topicList.remove(topic)) {
                } else{
                    break
                }
            }
            topicList.add(0, topic)
            // Keeps at most three, newest first: stored "a,b,c" with topic "d" saves "d,a,b", and
            // topic "b" saves "b,a,c".
            val topTopicList = if (topicList.size > 3) topicList.subList(0, 3) else topicList
            val topicsBuilder = StringBuilder()
            topTopicList.forEach {
                if (topicsBuilder.isNotEmpty()) {
                    topicsBuilder.append(",")
                }
                topicsBuilder.append(it)
            }
            UserPreferences.putUserString("feedPublishTopic", topicsBuilder.toString())
        }

        MDLog.e("FirebaseLog", "event:" + "feed_produce" + " params: " + params, null)
        AnalyticsTracker.analytics?.logEvent("feed_produce", params)
        if (entity.hasVideo()) {
            // The video path must be non-null here; only files whose path carries the cropped
            // marker are deleted.
            if (entity.video?.path!!.contains("olaa_cropped_video-")) {
                deleteCroppedVideo(this)
            }
        }
    }

    override fun onFailure(code: Int, msg: String?) {
        FeedPublishModel.onPublishResult(-1)
        // idle stays false after a failure until a state observer sees publishState holding null.
        FeedPublishModel.idle = false
        val params = Bundle()
        params.putString("result", "fail")
        params.putString("error_msg", msg)
        // Failures never report "video", whatever the entity holds.
        params.putString("item_type", if (content.isNullOrEmpty()) "pic" else "pic_text")
        params.putString("pic_num", images?.size.toString())
        params.putString("category", category)
        MDLog.e("FirebaseLog", "event:" + "feed_produce" + " params: " + params, null)
        AnalyticsTracker.analytics?.logEvent("feed_produce", params)
    }

}
