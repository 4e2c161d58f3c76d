/*
 * Builds the header item's view holder from an inflated view, and exposes one shared factory
 * instance as a static field for Java callers.
 */
package app.flash.header

import android.view.View
import app.recycler.items.ViewHolderFactory

class FlashSessionHeaderHolderFactory :
    ViewHolderFactory.ViewHolderCreator<FlashSessionHeaderItem.FlashSessionHeaderHolder> {
    override fun createViewHolder(itemView: View) = FlashSessionHeaderItem.FlashSessionHeaderHolder(itemView)

    companion object {
        @JvmField
        val FACTORY = FlashSessionHeaderHolderFactory()
    }
}
