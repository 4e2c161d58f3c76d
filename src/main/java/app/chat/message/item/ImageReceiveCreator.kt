/*
 * Supplies the holder for the received-image row through one shared CREATOR; createViewHolder
 * wraps the view in an ImageReceiveHolder and casts it unchecked to VH.
 */
package app.chat.message.item

import android.view.View
import app.recycler.items.ItemViewHolder
import app.recycler.items.ViewHolderFactory

class ImageReceiveCreator<VH : ItemViewHolder> : ViewHolderFactory.ViewHolderCreator<VH> {

    companion object {

        val CREATOR: ImageReceiveCreator<ImageReceiveItem.ImageReceiveHolder> = ImageReceiveCreator()
    }

    override fun createViewHolder(itemView: View): VH {
        return ImageReceiveItem.ImageReceiveHolder(itemView) as VH
    }

}
