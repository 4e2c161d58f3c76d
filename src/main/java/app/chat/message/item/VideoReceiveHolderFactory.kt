/*
 * Builds a VideoReceiveHolder around an inflated item view; VideoReceiveItem returns this shared
 * FACTORY instance rather than a new creator each time.
 */
package app.chat.message.item

import android.view.View
import app.chat.message.item.VideoReceiveItem.VideoReceiveHolder
import app.recycler.items.ViewHolderFactory

class VideoReceiveHolderFactory : ViewHolderFactory.ViewHolderCreator<VideoReceiveHolder> {
    companion object {
        val FACTORY = VideoReceiveHolderFactory()
    }

    override fun createViewHolder(view: View): VideoReceiveHolder {
        return VideoReceiveHolder(view)
    }
}
