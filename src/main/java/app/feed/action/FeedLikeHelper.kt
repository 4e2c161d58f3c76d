package app.feed.action

import app.feed.cell.BaseFeedItem
import app.feed.like2.LikeManager
import app.recycler.items.FeedAdapter
import app.ui2.BaseActivity

/**
 * Likes or unlikes a feed cell's moment. The lists redraw from the TextToggle event that the
 * answer posts (applyLikeChange), so nothing is changed here before the server agrees.
 */
object FeedLikeHelper {

    @JvmStatic
    fun toggleLike(item: BaseFeedItem, adapter: FeedAdapter, activity: BaseActivity?) {
        val moment = item.feedData
        val feedId = moment.momentId ?: return
        // Taps within 500 ms of the last accepted one are dropped.
        if (!LikeManager.shouldHandleClick(System.currentTimeMillis())) {
            return
        }
        // The page the list was opened from, as the previews pass it.
        val from = activity?.intent?.getStringExtra("from") ?: ""
        LikeManager.toggleLike(feedId, !moment.liked, item.cursor, from, moment)
    }
}
