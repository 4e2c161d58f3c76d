/*
 * Handles taps on a received say-hi message. A portrait tap opens the sender's profile. A content
 * tap logs a say-hi click and opens the feed details screen with the feed id from the message's
 * extra map under "say_hi_feed_id" and the binder's action. getClickableViews registers both
 * views, and onItemClick compares the clicked view against them.
 */
package app.chat.binder

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapter.click.ItemClickBinder
import app.chat.message.item.SayHiReceiveItem
import app.chat.data.ChatEventData as SayHiMetadata
import app.feed.upload.FeedAnalytics
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.resources.strings2.util.CollectionUtils
import com.zenrodor.colombo.feed.view.Activity.FeedDetailsActivity

class SayHiClickBinder(
    activity: FragmentActivity,
    action: String,
    holderClass: Class<*>
) :
    ItemClickBinder<ItemViewHolder>(holderClass) {
    val activity: FragmentActivity
    val action: String

    init {
        this.activity = activity
        this.action = action
    }

    override fun onItemClick(
        view: View,
        viewHolder: ItemViewHolder,
        position: Int,
        rawModel: ListItem<*>
    ) {
        val holder: SayHiReceiveItem.SayHiReceiveHolder = viewHolder as SayHiReceiveItem.SayHiReceiveHolder
        val item: SayHiReceiveItem = rawModel as SayHiReceiveItem
        // Read once, up front, for the portrait branch. The content branch calls getLiveData again
        // for the analytics arguments.
        val sayHiLiveData: SayHiMetadata? = item.getLiveData()
        if (view == holder.portrait) {
            // The third argument is always false here, whatever the item's state. When live data
            // is missing, a null user is passed.
            UserListAdapters.openProfileIfNeeded(
                (if (sayHiLiveData == null) null else sayHiLiveData.userInfo),
                activity,
                false
            )
        } else if (view == holder.content) {
            // The click is logged before the launch, with null user info and distance when there
            // is no live data.
            FeedAnalytics.logSayHiClick(
                item.getLiveData()?.userInfo,
                item.getLiveData()?.distance
            )
            val extra: Map<String, String>? = item.message.extra
            // A missing extra map or missing key yields a null feed id for the launcher.
            FeedDetailsActivity.Launcher.start(activity, if (extra == null) null else extra.get("say_hi_feed_id"), action)
        }
    }

    /**
     * The order is portrait, then content. Any other view of the row is never registered and so
     * never reaches onItemClick.
     */
    public override  fun getClickableViews(viewHolder: ItemViewHolder): List<View> {
        val holder: SayHiReceiveItem.SayHiReceiveHolder = viewHolder as SayHiReceiveItem.SayHiReceiveHolder
        return CollectionUtils.toList(holder.portrait, holder.content)
    }
}
