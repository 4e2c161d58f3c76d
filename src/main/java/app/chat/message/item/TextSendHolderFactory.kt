/*
 * Builds a TextSendHolder around an inflated item view; TextSendItem returns this shared FACTORY
 * instance as its holder creator.
 */
package app.chat.message.item

import android.view.View
import app.chat.message.item.TextSendItem.TextSendHolder
import app.recycler.items.ViewHolderFactory

class TextSendHolderFactory : ViewHolderFactory.ViewHolderCreator<TextSendHolder> {
    companion object {
        val FACTORY = TextSendHolderFactory()
    }

    override fun createViewHolder(view: View): TextSendHolder {
        return TextSendHolder(view)
    }
}
