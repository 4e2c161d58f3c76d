/*
 * Supplies the holder for the flash-receive row through one shared CREATOR; createViewHolder wraps
 * the inflated view in a FlashReceiveHolder and casts it unchecked to VH.
 */
package app.chat.message.item

import android.view.View
import app.recycler.items.ItemViewHolder
import app.recycler.items.ViewHolderFactory

class FlashReceiveCreator<VH : ItemViewHolder> : ViewHolderFactory.ViewHolderCreator<VH> {

    companion object {
        val CREATOR: FlashReceiveCreator<FlashReceiveItem.FlashReceiveHolder> =
            FlashReceiveCreator()
    }

    override fun createViewHolder(itemView: View): VH {
        return FlashReceiveItem.FlashReceiveHolder(itemView) as VH
    }

}
