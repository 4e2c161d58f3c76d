/*
 * Builds VideoFeedItem holders for the recycler; every VideoFeedItem returns the single instance
 * kept in FACTORY.
 */
package app.feed.cell

import android.view.View
import app.recycler.items.ViewHolderFactory

class VideoViewHolderFactory : ViewHolderFactory.ViewHolderCreator<VideoFeedItem.ViewHolder> {
    override fun createViewHolder(itemView: View): VideoFeedItem.ViewHolder {
        return VideoFeedItem.ViewHolder(itemView)
    }

    companion object {
        val FACTORY = VideoViewHolderFactory()
    }
}
