/*
 * Provides one shared creator, CREATOR, which wraps a given view in a SayHiReceiveHolder and is
 * the factory SayHiReceiveItem2 returns.
 */
package app.chat.message.item

import android.view.View
import app.recycler.items.ViewHolderFactory

internal class SayHiReceiveHolderCreator : ViewHolderFactory.ViewHolderCreator<SayHiReceiveItem2.SayHiReceiveHolder> {

    override fun createViewHolder(view: View): SayHiReceiveItem2.SayHiReceiveHolder {
        return SayHiReceiveItem2.SayHiReceiveHolder(view)
    }

    companion object {
        @JvmStatic
        val CREATOR = SayHiReceiveHolderCreator()
    }
}
