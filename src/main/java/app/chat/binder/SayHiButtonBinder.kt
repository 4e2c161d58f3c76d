/*
 * Handles taps on the container of a sent say-hi message. Each tap first logs a say-hi click with
 * the user info and distance from the item's live data. It then opens the feed details screen with
 * the feed id stored in the message's extra map under "say_hi_feed_id", together with the binder's
 * action.
 */
package app.chat.binder

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapter.click.ItemClickBinder
import app.chat.message.item.SayHiSendItem
import app.feed.upload.FeedAnalytics
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.resources.strings2.util.CollectionUtils
import com.zenrodor.colombo.feed.view.Activity.FeedDetailsActivity

class SayHiButtonBinder(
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
        val holder: SayHiSendItem.SayHiSendHolder = viewHolder as SayHiSendItem.SayHiSendHolder
        val item: SayHiSendItem = rawModel as SayHiSendItem
        if (view == holder.container) {
            // Logging happens even without live data. In that case both the user info and the
            // distance are passed as null.
            FeedAnalytics.logSayHiClick(
                item.getLiveData()?.userInfo,
                item.getLiveData()?.distance
            )
            val extra: Map<String, String>? = item.message.extra
            // If the extra map is null or lacks the key, the launcher receives a null feed id.
            // What happens then depends on the launcher.
            FeedDetailsActivity.Launcher.start(activity, if (extra == null) null else extra.get("say_hi_feed_id"), action)
        }
    }

    /**
     * container is the single registered view and the only one onItemClick handles.
     */
    public override  fun getClickableViews(viewHolder: ItemViewHolder): List<View> {
        val holder: SayHiSendItem.SayHiSendHolder = viewHolder as SayHiSendItem.SayHiSendHolder
        return CollectionUtils.toList(holder.container)
    }
}
