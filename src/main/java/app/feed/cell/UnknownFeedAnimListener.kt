/*
 * Hides the static like icon while the like animation plays. When playback ends, it shows the icon
 * again, matching the moment's current liked state, and clears LikeManager's last-like id.
 */
package app.feed.cell

import android.view.View
import app.feed.like2.LikeManager
import com.talvetra.svgaplayer.SVGAAnimListenerAdapter
import sg.olaa.chat.R

class UnknownFeedAnimListener(feedItem: UnknownFeedItem, holder: UnknownFeedItem.UnknownFeedViewHolder) : SVGAAnimListenerAdapter() {

    private val holder = holder
    private val feedItem = feedItem

    override fun onFinished() {
        holder.likeIcon.visibility = View.VISIBLE
        holder.likeIcon.setImageResource(if (feedItem.feedData.liked) R.drawable.ic_feed_like_active else R.drawable.ic_feed_like)
        // UnknownFeedItem plays the animation only while this id matches the moment, so clearing
        // it stops a later rebind from replaying it.
        LikeManager.clearLikeId()
    }

    override fun onStart() {
        holder.likeIcon.visibility = View.INVISIBLE
    }
}
