/*
 * Builds a VideoSendHolder around an inflated item view; VideoSendItem returns this shared FACTORY
 * instance as its holder creator.
 */
package app.chat.message.item

import android.view.View
import app.chat.message.item.VideoSendItem.VideoSendHolder
import app.recycler.items.ViewHolderFactory

class VideoSendHolderFactory : ViewHolderFactory.ViewHolderCreator<VideoSendHolder> {
    companion object {
        val FACTORY = VideoSendHolderFactory()
    }

    override fun createViewHolder(view: View): VideoSendHolder {
        return VideoSendHolder(view)
    }
}
