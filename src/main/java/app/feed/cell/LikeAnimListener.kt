/*
 * Tracks the like SVGA animation that ImageFeedItem.bind starts: the static like icon is hidden
 * while it plays, then restored to match the item's liked state. On finish it posts an EmptyMarker
 * event. For a collapsed item eligible for say-hi, it also swaps in a fresh say-hi AnimatorSet
 * stored on the item.
 */
package app.feed.cell

import android.view.View
import com.talvetra.svgaplayer.SVGAAnimListenerAdapter
import app.feed.action.isSayHiEligible
import app.feed.action.playSayHiAnimation
import app.feed.model2.EmptyMarker
import app.feed.like2.LikeManager
import org.greenrobot.eventbus.EventBus
import sg.olaa.chat.R

class LikeAnimListener(
    val item: ImageFeedItem,
    val holder: ImageFeedItem.ImageFeedHolder
) : SVGAAnimListenerAdapter() {
    override fun onStart() {
        holder.likeIcon.visibility = View.INVISIBLE
        // Clearing the last-like id stops rebinds from replaying the animation.
        LikeManager.clearLikeId()
    }

    override fun onFinished() {
        holder.likeIcon.visibility = View.VISIBLE
        holder.likeIcon.setImageResource(if (item.feedData.liked) R.drawable.ic_feed_like_active else R.drawable.ic_feed_like)
        EventBus.getDefault().post(EmptyMarker())
        if (!item.isExpanded && isSayHiEligible(item)) {
            item.likeAnimator?.cancel()
            item.likeAnimator = playSayHiAnimation(item, holder.bottomContainer, holder.sayHiContainer, holder.sayHiButton)
            item.likeAnimator?.start()
        }
    }
}
