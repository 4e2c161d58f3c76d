/*
 * SVGA animation listener for the video preview's like button. The like icon is hidden while the
 * animation plays, then shown again with the active or unliked drawable chosen from the activity's
 * liked flag.
 */
package app.feed.view.listener

import android.view.View
import android.widget.ImageView
import com.talvetra.svgaplayer.SVGAAnimListenerAdapter
import com.zenrodor.colombo.feed.view.Activity.FeedVideoPreviewActivity
import app.feed.like2.LikeManager
import app.graphql.ResourceIds
import sg.olaa.chat.R

class LikeAnimListener(val activity: FeedVideoPreviewActivity) : SVGAAnimListenerAdapter() {

    override fun onStart() {
        (activity.findCachedViewById(ResourceIds.iv_like) as ImageView?)?.visibility = View.INVISIBLE
    }

    override fun onFinished() {
        (activity.findCachedViewById(ResourceIds.iv_like) as ImageView?)?.visibility = View.VISIBLE
        (activity.findCachedViewById(ResourceIds.iv_like) as ImageView?)?.setImageResource(if (activity.liked) R.drawable.ic_feed_like_active else R.drawable.icon_image_feed_unlike)
        // LikeManager's like id is cleared only when the animation finishes, not when it starts.
        LikeManager.clearLikeId()
    }
}
