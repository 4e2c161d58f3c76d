/*
 * Hides the preview screen's like icon while the like animation plays. When it ends, the icon is
 * shown again with the drawable that matches the activity's current liked flag, and the stored
 * like id is cleared.
 */
package app.feed.image

import android.view.View
import app.feed.like2.LikeManager
import com.talvetra.svgaplayer.SVGAAnimListenerAdapter
import com.zenrodor.colombo.feed.view.FeedImagePreviewActivity
import sg.olaa.chat.R

class LikeAnimationListener(private val activity: FeedImagePreviewActivity) :
    SVGAAnimListenerAdapter() {

    override fun onStart() {
        activity.likeIcon?.visibility = View.INVISIBLE
    }

    override fun onFinished() {
        activity.likeIcon?.visibility = View.VISIBLE
        activity.likeIcon?.setImageResource(
            if (activity.liked) R.drawable.ic_feed_like_active else R.drawable.icon_image_feed_unlike
        )
        LikeManager.clearLikeId()
    }

}
