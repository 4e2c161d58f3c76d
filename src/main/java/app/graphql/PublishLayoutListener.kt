package app.graphql

import android.view.ViewTreeObserver
import android.widget.TextView
import com.zenrodor.colombo.FeedPublishActivity
import sg.olaa.chat.R

/**
 * While a video is picked the post can go out without photos, so the publish button is enabled.
 */
class PublishLayoutListener(private val holder: FeedPublishActivity.VideoHolder) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (holder.hasNoVideo()) return
        val button = holder.activity.findCachedView(R.id.publish_btn) as TextView
        button.background = holder.activity.resources.getDrawable(R.drawable.bg_ff03c1d2_feed_publish)
        button.isClickable = true
    }
}
