/*
 * Supplies the holder for the sent say-hi row through one shared CREATOR; createViewHolder wraps
 * the view in a SayHiSendHolder and casts it unchecked to VH.
 */
package app.chat.message.item

import android.view.View
import app.recycler.items.ItemViewHolder
import app.recycler.items.ViewHolderFactory

class SayHiSendCreator<VH : ItemViewHolder> : ViewHolderFactory.ViewHolderCreator<VH> {

    companion object {
        val CREATOR: SayHiSendCreator<SayHiSendItem.SayHiSendHolder> = SayHiSendCreator()
    }

    override fun createViewHolder(itemView: View): VH {
        return SayHiSendItem.SayHiSendHolder(itemView) as VH
    }

}
