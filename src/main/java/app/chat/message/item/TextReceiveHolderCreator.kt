/*
 * Provides one shared creator, CREATOR, which wraps a given view in a TextReceiveHolder and is the
 * factory TextReceiveItem2 returns.
 */
package app.chat.message.item

import android.view.View
import app.recycler.items.ViewHolderFactory

internal class TextReceiveHolderCreator : ViewHolderFactory.ViewHolderCreator<TextReceiveItem2.TextReceiveHolder> {

    override fun createViewHolder(view: View): TextReceiveItem2.TextReceiveHolder {
        return TextReceiveItem2.TextReceiveHolder(view)
    }

    companion object {
        @JvmStatic
        val CREATOR = TextReceiveHolderCreator()
    }
}
