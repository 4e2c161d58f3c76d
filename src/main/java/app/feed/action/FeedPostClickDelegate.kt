package app.feed.action

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapter.click.ItemClickBinder
import app.feed.cell.BaseFeedItem
import app.feed.cell.ImageFeedItem
import app.feed.image.FeedMorePopup
import app.recycler.items.FeedAdapter
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem

/**
 * Routes taps on an image moment's cell to the shared FeedItemActions: the row opens the detail,
 * the more button the menu, the topic its page, say-hi greets the author, the like icon likes and
 * the liked-users row opens the likes list.
 */
class FeedPostClickDelegate(
    private val actions: FeedItemActions,
    private val uid: String,
    private val activity: FragmentActivity?,
    private val adapter: FeedAdapter,
    private val menu: FeedMorePopup?,
    clazz: Class<*>
) : ItemClickBinder<ItemViewHolder>(clazz) {

    override fun getClickableViews(holder: ItemViewHolder): List<View> {
        val h = holder as ImageFeedItem.ImageFeedHolder
        return listOf(h.itemView, h.moreView, h.topicContainer, h.sayHiButton, h.sayHiContainer,
            h.likeIcon, h.likeEnter, h.likeUserContainer)
    }

    override fun onItemClick(view: View, holder: ItemViewHolder, position: Int, item: ListItem<*>) {
        val h = holder as ImageFeedItem.ImageFeedHolder
        val feedItem = item as? BaseFeedItem ?: return
        when (view) {
            h.moreView -> actions.bindMenu(feedItem, menu, view)
            h.topicContainer -> actions.openTopic(feedItem, uid, activity)
            h.sayHiButton, h.sayHiContainer -> actions.greetUser(feedItem, uid, activity)
            h.likeIcon -> actions.checkBlockAndLike(feedItem, uid, activity, adapter)
            h.likeEnter, h.likeUserContainer -> actions.showLikeList(feedItem, uid, activity)
            else -> actions.openDetail(feedItem, uid, activity)
        }
    }
}
