package app.chat.message.item

import android.view.View
import app.recycler.items.ViewHolderFactory

/**
 * Stateless singleton that wraps an inflated view in a VoiceSendHolder.
 */
object VoiceSendHolderFactory : ViewHolderFactory<VoiceSendItem.VoiceSendHolder> {

    override fun createViewHolder(view: View): VoiceSendItem.VoiceSendHolder {
        return VoiceSendItem.VoiceSendHolder(view)
    }

}
