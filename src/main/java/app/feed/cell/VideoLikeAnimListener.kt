/*
 * Reacts to the like animation started in VideoFeedItem.bind. At start it hides the static like
 * icon and clears LikeManager's last-liked id so the animation does not replay. At finish it
 * restores the icon from the liked flag and posts an EmptyMarker event; for a collapsed, eligible
 * item it also replaces any running say-hi animator with a new one kept in likeAnimator.
 */
package app.feed.cell

import android.view.View
import app.feed.action.isSayHiEligible
import app.feed.action.playSayHiAnimation
import app.feed.like2.LikeManager
import app.feed.model2.EmptyMarker
import com.talvetra.svgaplayer.SVGAAnimListenerAdapter
import org.greenrobot.eventbus.EventBus
import sg.olaa.chat.R

class VideoLikeAnimListener(val item: VideoFeedItem, val holder: VideoFeedItem.ViewHolder) : SVGAAnimListenerAdapter() {

    override fun onFinished() {
        holder.likeIcon.visibility = View.VISIBLE
        holder.likeIcon.setImageResource(if (item.feedData.liked) R.drawable.ic_feed_like_active else R.drawable.ic_feed_like)

        EventBus.getDefault().post(EmptyMarker())

        if (!item.isExpanded) {
            if (isSayHiEligible(item)) {
                item.likeAnimator?.cancel()
                item.likeAnimator = playSayHiAnimation(item, holder.bottomContainer, holder.sayHiContainer, holder.sayHiButton).also { it?.start() }
            }
        }
    }

    override fun onStart() {
        holder.likeIcon.visibility = View.INVISIBLE
        LikeManager.clearLikeId()
    }
}
