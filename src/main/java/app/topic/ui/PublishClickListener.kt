/*
 * Click handler that opens the feed publishing flow from a topic detail screen.
 */
package app.topic.ui

import android.view.View
import app.engagement.list.TopicFeedListFragment
import com.zenrodor.colombo.topic.view.TopicDetailActivity
import com.zenrodor.colombo.user.utils.GotoPublishFeedUtils

class PublishClickListener(private val activity: TopicDetailActivity, private val publishFeedParams: TopicFeedListFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A null topic id is sent as an empty string, while the topic name is passed through
        // unchanged.
        GotoPublishFeedUtils.gotoPublishFeedAlbum(publishFeedParams, activity.getTopicId() ?: "", activity.getTopicName())
    }

}
