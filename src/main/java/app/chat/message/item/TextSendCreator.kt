/*
 * Supplies the holder for the sent text row through one shared CREATOR; createViewHolder wraps the
 * view in a TextSendItem2.TextSendHolder and casts it unchecked to VH.
 */
package app.chat.message.item

import android.view.View
import app.recycler.items.ItemViewHolder
import app.recycler.items.ViewHolderFactory

class TextSendCreator<VH : ItemViewHolder> : ViewHolderFactory.ViewHolderCreator<VH> {

    companion object {

        val CREATOR: TextSendCreator<TextSendItem2.TextSendHolder> =
            TextSendCreator()
    }

    override fun createViewHolder(itemView: View): VH {
        return TextSendItem2.TextSendHolder(itemView) as VH
    }

}
