/*
 * Shows one topic row with a cover, name, view count and selection image, and reports the row's
 * exposure to analytics. Selection lives in the selected field, not in the view. select() and
 * deselect() update any bound holder at once, and bind() redraws the image from the field, so a
 * reused holder matches this item. The topic id serves as both the list id and the exposure key.
 */
package app.topic.list.adapter

import android.widget.ImageView
import android.widget.TextView
import android.view.View
import app.analytics.AnalyticsTracker
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import app.topic.select.Selectable
import app.topic.select.TopicViewsFormatter
import app.ui.list.ExposureTracker
import app.util.LogHelper
import image.loader.ImageLoader
import sg.olaa.chat.R

class CompositeTopicAdapter(
        private val topicId: String,
        private val coverUrl: String?,
        private val topicName: String,
        private val views: Int,
        val used :Boolean
) : ListItem<ItemViewHolder>(), Selectable, ExposureTracker.Exposable {
    override fun getId(): String {
        return topicId
    }

    override val exposureKey: String get() {
        return topicId
    }

    override fun getName(): String = topicName

    override fun getLayoutRes(): Int = R.layout.item_topic_composite


    /**
     * This is the most recent holder from bind(). While it is null, select() and deselect() change
     * only the field, not any view.
     */
    private var holder: CompositeTopicHolder? = null
    private var selected: Boolean = false

    override fun select() {
        holder?.selectIv?.setImageResource(R.drawable.icon_topic_list_selected)
        selected = true
    }

    override fun bind(holder: ItemViewHolder) {
        (holder as CompositeTopicHolder).let {
            this.holder = it
            // The cover is loaded only when coverUrl is non-null. With a null URL, bind() leaves
            // the image view as it was.
            coverUrl?.apply {
                ImageLoader.with(it.itemView)
                        .load(this)
                        .into(it.cover)
            }
            it.nameView.text = topicName
            it.viewsView.text = TopicViewsFormatter.formatViewCount(views)

            // Both branches set the image, so a holder last bound to a selected item is cleared
            // when this item is not selected.
            if(selected){
                this.holder?.selectIv?.setImageResource(R.drawable.icon_topic_list_selected)
                selected = true
            } else {
                this.holder?.selectIv?.setImageDrawable(null)
                selected = false
            }
        }
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<CompositeTopicHolder> {
        return CompositeTopicHolderFactory(this)
    }

    override fun deselect() {
        holder?.selectIv?.setImageDrawable(null)
        selected = false
    }

    /**
     * Logs a "show" event for page "topic.select". The module value is "used" when used is true
     * and "recommend" otherwise. The analytics call is skipped when AnalyticsTracker.analytics is
     * null.
     */
    override fun onExposed() {
        val params = LogHelper.bundleOf("page", "topic.select", "action", "list.topic")
        params.putString("tpc_name", topicName)
        LogHelper.appendAndLog(
                LogHelper.putAndStartMessage(params, "module", if (used) "used" else "recommend", "event:", "show"),
                " params: ", params, "FirebaseLog", null
        )
        AnalyticsTracker.analytics?.logEvent("show", params)
    }

    inner class CompositeTopicHolder(view: View) : ItemViewHolder(view) {
        val cover: ImageView = itemView.findViewById(R.id.topic_conver_iv)!!
        val nameView: TextView = itemView.findViewById(R.id.topic_name_tv)!!
        val viewsView: TextView = itemView.findViewById(R.id.topic_views_tv)!!
        val selectIv: ImageView = itemView.findViewById(R.id.select_iv)!!
    }
}
