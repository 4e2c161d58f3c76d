/*
 * Provides one shared creator, CREATOR, which wraps a given view in a SayHiSendHolder for
 * SayHiSendItem2.
 */
package app.chat.message.item

import android.view.View
import app.recycler.items.ViewHolderFactory

internal class SayHiSendHolderCreator : ViewHolderFactory.ViewHolderCreator<SayHiSendItem2.SayHiSendHolder> {

    override fun createViewHolder(view: View): SayHiSendItem2.SayHiSendHolder {
        return SayHiSendItem2.SayHiSendHolder(view)
    }

    companion object {
        @JvmStatic
        val CREATOR = SayHiSendHolderCreator()
    }
}
