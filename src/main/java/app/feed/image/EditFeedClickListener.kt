/*
 * Handles a tap on a failed-publish state by reopening the publish screen with the current publish
 * draft and tagging the launch "fail", then sending a "click" analytics event.
 */
package app.feed.image

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsTracker
import app.feed.upload.FeedPublishModel
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.FeedPublishActivity
import com.zenrodor.colombo.feed.view.PublishFeedStateView

class EditFeedClickListener(val state: PublishFeedStateView.FailState) : View.OnClickListener {


    override fun onClick(v: View?) {
        // The view's context is cast to FragmentActivity, so the state view must live in such an
        // activity; the draft passed along may be null.
        FeedPublishActivity.startWithDraft(
            state.publishView.context as FragmentActivity,
            FeedPublishModel.publishState.value as FeedPublishModel.PublishEntity?,
            "fail"
        )

        Bundle().apply {
            putString("page", "notice.system")
            putString("action", "feed.edit")
            MDLog.e("FirebaseLog", "event:click params: $this", null)
            AnalyticsTracker.analytics?.logEvent("click", this)
        }
    }

}
