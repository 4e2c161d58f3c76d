package app.chat.message.item

import android.view.View
import app.recycler.items.ViewHolderFactory

/**
 * Stateless singleton that wraps an inflated view in a VoiceSendHolder.
 */
object VoiceSendHolderFactory : ViewHolderFactory<VoiceSendItem.VoiceSendHolder> {

    override fun createHolder(view: View): VoiceSendItem.VoiceSendHolder {
        return VoiceSendItem.VoiceSendHolder(view)
    }

}
