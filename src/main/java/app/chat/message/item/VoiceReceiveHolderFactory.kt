/*
 * Builds a VoiceReceiveHolder around an inflated item view; VoiceReceiveItem returns this single
 * shared FACTORY as its holder creator.
 */
package app.chat.message.item

import android.view.View
import app.chat.message.item.VoiceReceiveItem.VoiceReceiveHolder
import app.recycler.items.ViewHolderFactory

class VoiceReceiveHolderFactory : ViewHolderFactory.ViewHolderCreator<VoiceReceiveHolder> {
    companion object {
        val FACTORY = VoiceReceiveHolderFactory()
    }

    override fun createViewHolder(view: View): VoiceReceiveHolder {
        return VoiceReceiveHolder(view)
    }
}
