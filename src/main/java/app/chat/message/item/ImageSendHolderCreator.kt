/*
 * Provides one shared creator, CREATOR, which wraps a given view in an ImageSendHolder and is the
 * factory ImageSendItem returns.
 */
package app.chat.message.item

import android.view.View
import app.recycler.items.ViewHolderFactory

internal class ImageSendHolderCreator : ViewHolderFactory.ViewHolderCreator<ImageSendItem.ImageSendHolder> {

    override fun createViewHolder(view: View): ImageSendItem.ImageSendHolder {
        return ImageSendItem.ImageSendHolder(view)
    }

    companion object {
        @JvmStatic
        val CREATOR = ImageSendHolderCreator()
    }
}
