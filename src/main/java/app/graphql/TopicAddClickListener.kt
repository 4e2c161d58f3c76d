/*
 * Opens topic selection from the feed publish screen with the holder's request code, passing ""
 * where TopicAddWithTitleClickListener passes the holder's topicId. It then logs a Firebase
 * "click" event with page moments.publish, action topic.add and the activity type as its category.
 */
package app.graphql

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.util.LogHelper
import com.zenrodor.colombo.FeedPublishActivity
import com.zenrodor.colombo.topic.view.TopicSelectActivity

class TopicAddClickListener(
    val topicHolder: FeedPublishActivity.TopicHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        TopicSelectActivity.launch(
            topicHolder.activity,
            "",
            topicHolder.requestCode
        )

        val params = Bundle()
        params.putString("page", "moments.publish")
        params.putString("action", "topic.add")
        params.putString("category", topicHolder.activity.type)
        LogHelper.logParams(StringBuilder().append("event:").append("click"), " params: ", params, "FirebaseLog", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("click", params)
    }
}
