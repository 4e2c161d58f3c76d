/*
 * Supplies the holder for the received say-hi row through one shared CREATOR; createViewHolder
 * wraps the view in a SayHiReceiveHolder and casts it unchecked to VH.
 */
package app.chat.message.item

import android.view.View
import app.recycler.items.ItemViewHolder
import app.recycler.items.ViewHolderFactory

class SayHiReceiveCreator<VH : ItemViewHolder> : ViewHolderFactory.ViewHolderCreator<VH> {

    companion object {

        val CREATOR: SayHiReceiveCreator<SayHiReceiveItem.SayHiReceiveHolder> =
            SayHiReceiveCreator()
    }

    override fun createViewHolder(itemView: View): VH {
        return SayHiReceiveItem.SayHiReceiveHolder(itemView) as VH
    }
}
