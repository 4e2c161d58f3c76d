/*
 * Describes one topic tile in a recycler list: it names its layout and returns the shared factory
 * that builds its holder. The holder caches its two views once, and bind fills them from the
 * MomentTopic. Bind then installs a fresh click listener and sets margins from hasLeftMargin,
 * which must be set before binding to take effect.
 */
package app.feed.cell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bridge.MomentTopic
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import c.A.N
import com.zenrodor.colombo.chat.view.RoundCornerImageView
import com.zenrodor.view.OlaaTextView
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import sg.olaa.chat.R

class TopicFeedItem2(topic: MomentTopic): ListItem<TopicFeedItem2.TopicViewHolder>() {
    var topic: MomentTopic = topic
    /**
     * When true, bind passes 18 through N.a for the left margin; otherwise the left margin is 0.
     * The right margin is N.a(10F) either way.
     */
    var hasLeftMargin: Boolean = false

    override fun getLayoutRes(): Int {
        return R.layout.layout_feed_topic_item
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<TopicViewHolder> {
        return TopicHolderFactory2
    }

    override fun bind(holder: TopicViewHolder) {
        val album = topic.album
        // Only the first album entry's thumbnail is loaded, with a placeholder drawable; a null or
        // empty album clears the image so a recycled holder keeps no old picture.
        if (album != null && album.size > 0){
            val request = ImageLoader.with(holder.thumbnail) as ImageRequestBuilder
            request.setModel(topic.album!![0].thumbnailUrl)
            request.setResourceModel(R.drawable.bg_video_placeholder)
            request.into(holder.thumbnail)
        } else {
            holder.thumbnail.setImageDrawable(null)
        }
        holder.title.text = topic.name
        // A new listener on each bind keeps the click tied to the item now shown in this holder.
        holder.itemView.setOnClickListener(TopicClickListener(this, holder))

        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (hasLeftMargin){
            layoutParams.setMargins(N.a(18F), 0, N.a(10F), 0)
        } else {
            layoutParams.setMargins(0, 0, N.a(10F), 0)
        }
    }

    override fun unbind(holder: TopicViewHolder) {

    }

    class TopicViewHolder(itemView: View): ItemViewHolder(itemView){

        val thumbnail: RoundCornerImageView = itemView.findViewById(R.id.iv_image)!!
        val title: OlaaTextView = itemView.findViewById(R.id.tv_title)!!
    }
}
