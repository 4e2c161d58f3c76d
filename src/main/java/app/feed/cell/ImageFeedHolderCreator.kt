/*
 * Wraps an inflated view in an ImageFeedHolder; ImageFeedItem returns the shared CREATOR instance
 * as its holder factory.
 */
package app.feed.cell

import android.view.View
import app.recycler.items.ViewHolderFactory

class ImageFeedHolderCreator : ViewHolderFactory.ViewHolderCreator<ImageFeedItem.ImageFeedHolder> {

    override fun createViewHolder(view: View): ImageFeedItem.ImageFeedHolder {
        return ImageFeedItem.ImageFeedHolder(view)
    }

    companion object {

        val CREATOR = ImageFeedHolderCreator()
    }
}
