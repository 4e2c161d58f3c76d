/*
 * Handles the topic detail response for FeedViewModel. When the response belongs to a refresh, the
 * feed is reloaded whether the topic loaded or failed. A topic found in the response is stored as
 * the view model's topicSource and posted in a TopicHolder on the EventBus.
 */
package app.feed.list

import android.os.Looper
import app.graphql.TopicDetailQuery
import app.topic.holder.TopicHolder
import app.topic.model.TopicItem
import app.net.error.ApiCallback
import app.log.ImLogger
import app.util.LogHelper
import org.greenrobot.eventbus.EventBus

class TopicDetailCallback(private val viewModel: FeedViewModel, private val refresh: Boolean) : ApiCallback<TopicDetailQuery.Data>() {
    override fun onSuccess(data: TopicDetailQuery.Data) {
        try {
            ImLogger.e("TopicFeedListViewModel", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "onResponse")
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder().append("loge:"))
        }

        // The reload is requested before the topic is read, so it happens even when the response
        // carries no topic.
        if (refresh) {
            viewModel.reloadFeed(true)
        }
        if (data.topicDetail != null) {
            val momentTopic = data.topicDetail!!.fragments?.momentTopic
            if (momentTopic != null) {
                val holder = TopicHolder()
                val topicItem = TopicItem.fromMomentTopic(momentTopic)
                holder.topic = topicItem
                // topicSource is what TopicFeedListCallback reads to add tpc_name to its
                // empty-feed events.
                viewModel.topicSource = topicItem
                EventBus.getDefault().post(holder)
            }
        }
    }

    override fun onFailure(errorCode: Int, message: String?) {
        val errorMessage = "loadTopicData errorCode: $errorCode message: $message"
        try {
            ImLogger.e("TopicFeedListViewModel", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, errorMessage)
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder().append("loge:"))
        }
        if (refresh) {
            // A failed topic request still reloads the feed on refresh, so the list does not
            // depend on the topic header loading.
            viewModel.reloadFeed(true)

        }
    }
}
