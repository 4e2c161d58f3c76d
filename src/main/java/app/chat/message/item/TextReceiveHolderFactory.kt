/*
 * Builds a TextReceiveHolder around an inflated row view; TextReceiveItem returns this singleton
 * as its holder factory.
 */
package app.chat.message.item

import android.view.View
import app.chat.message.item.TextReceiveItem.TextReceiveHolder
import app.recycler.items.ViewHolderFactory

object TextReceiveHolderFactory : ViewHolderFactory<TextReceiveHolder> {

    override fun createViewHolder(view: View): TextReceiveHolder {
        return TextReceiveHolder(view)
    }

}
