/*
 * Shows one MomentTopic as a list row with a cover, name and formatted view count, and logs a
 * "show" analytics event when the row is exposed. The row keeps no selection or holder state, so
 * bind() fills each holder entirely from topic. The topic id is the exposure key, and view holders
 * come from the shared TopicListHolderFactory object.
 */
package app.topic.list.adapter

import android.view.View
import app.analytics.AnalyticsTracker
import app.bridge.MomentTopic
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import app.topic.select.TopicViewsFormatter
import app.ui.list.ExposureTracker
import app.util.LogHelper
import com.zenrodor.colombo.chat.view.RoundCornerImageView
import com.zenrodor.view.OlaaTextView
import image.loader.ImageLoader
import sg.olaa.chat.R

class TopicListAdapter(val topic: MomentTopic) : ListItem<ItemViewHolder>(), ExposureTracker.Exposable {
    override val exposureKey: String get() {
        return topic.id
    }
    override fun getLayoutRes(): Int = R.layout.item_topic_list

    /**
     * The cover is cleared before any load. A holder reused from another topic then does not keep
     * that topic's image when this album is null or empty.
     */
    override fun bind(holder: ItemViewHolder) {
        (holder as TopicListHolder).let {
            // Only the first album entry's thumbnail becomes the cover. A null or empty album
            // skips the load and leaves the cover empty.
            it.cover.setImageDrawable(null)
            topic.album?.apply {
                if (size > 0) {
                    ImageLoader.with(it.cover)
                            .load(this[0].thumbnailUrl)
                            .setWidth(R.drawable.bg_video_placeholder)
                            .into(it.cover)
                }
            }
            it.title.text = topic.name
            it.views.text = TopicViewsFormatter.formatViewCount(topic.viewedCount)
        }
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<TopicListHolder> = TopicListHolderFactory

    /**
     * Logs a "show" event for page "topic.square" with the topic name under "tpc_name". Nothing is
     * sent to analytics when AnalyticsTracker.analytics is null.
     */
    override fun onExposed() {
        val params = LogHelper.bundleOf("page", "topic.square", "action", "list.topic")
        LogHelper.appendAndLog(
                LogHelper.putAndStartMessage(params, "tpc_name", topic.name, "event:", "show"),
                " params: ", params, "FirebaseLog", null
        )
        AnalyticsTracker.analytics?.logEvent("show", params)
    }

    override fun onViewDetached(holder: ItemViewHolder) {

    }


    class TopicListHolder(view: View) : ItemViewHolder(view) {
        val cover = itemView.findViewById<RoundCornerImageView>(R.id.iv_topic)!!
        val title = itemView.findViewById<OlaaTextView>(R.id.tv_title)!!
        val views = itemView.findViewById<OlaaTextView>(R.id.tv_views)!!
    }

}
