/*
 * Maps each tap on a video moment's cell to one FeedItemActions call. getClickableViews names the
 * views to listen on, and onItemClick matches the tapped view against the same holder's fields. It
 * passes along the constructor's uid, activity, adapter and menu.
 */
package app.feed.action

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapter.click.ItemClickBinder
import app.feed.cell.BaseFeedItem
import app.feed.cell.VideoFeedItem
import app.feed.image.FeedMorePopup
import app.recycler.items.FeedAdapter
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem

/**
 * Routes taps on a video moment's cell to the shared FeedItemActions, as FeedPostClickDelegate
 * does for images; the video itself opens the full-screen preview.
 */
class FeedCardClickDelegate(
    private val actions: FeedItemActions,
    private val uid: String,
    private val activity: FragmentActivity?,
    private val adapter: FeedAdapter,
    private val menu: FeedMorePopup?,
    clazz: Class<*>
) : ItemClickBinder<ItemViewHolder>(clazz) {

    override fun getClickableViews(holder: ItemViewHolder): List<View> {
        // The holder must be a VideoFeedItem.ViewHolder; any other type makes this cast throw.
        val h = holder as VideoFeedItem.ViewHolder
        return listOf(h.itemView, h.moreView, h.topicContainer, h.sayHiButton, h.sayHiContainer,
            h.likeArea, h.likeEnterView, h.likeUserContainer, h.videoContainer)
    }

    override fun onItemClick(view: View, holder: ItemViewHolder, position: Int, item: ListItem<*>) {
        val h = holder as VideoFeedItem.ViewHolder
        // A row that isn't a BaseFeedItem is ignored rather than failing.
        val feedItem = item as? BaseFeedItem ?: return
        // Views are matched by equality, so a tap on itemView or on any view not named below falls
        // through to the detail page.
        when (view) {
            h.moreView -> actions.bindMenu(feedItem, menu, view)
            h.topicContainer -> actions.openTopic(feedItem, uid, activity)
            h.sayHiButton, h.sayHiContainer -> actions.greetUser(feedItem, uid, activity)
            h.likeArea -> actions.checkBlockAndLike(feedItem, uid, activity, adapter)
            h.likeEnterView, h.likeUserContainer -> actions.showLikeList(feedItem, uid, activity)
            h.videoContainer -> actions.openVideoPreview(feedItem, uid, activity)
            else -> actions.openDetail(feedItem, uid, activity)
        }
    }
}
