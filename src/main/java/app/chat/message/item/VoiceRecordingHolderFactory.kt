package app.chat.message.item

import android.view.View
import app.recycler.items.ViewHolderFactory

/**
 * Stateless singleton that wraps an inflated view in a VoiceRecordingHolder.
 */
object VoiceRecordingHolderFactory : ViewHolderFactory<VoiceRecordingItem.VoiceRecordingHolder> {

    override fun createViewHolder(view: View): VoiceRecordingItem.VoiceRecordingHolder {
        return VoiceRecordingItem.VoiceRecordingHolder(view)
    }

}
