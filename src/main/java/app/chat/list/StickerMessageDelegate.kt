/*
 * Handles taps on received voice message rows, where the bubble container is the only registered
 * view. A tap first asks ChatMessageViews to update the message status asynchronously. It then
 * hands an AudioSendRunnable to ThreadUtils.execute, which plays the stored file or requests a
 * download.
 */
package app.chat.list

import android.view.View
import app.adapter.click.ItemClickBinder
import app.chat.message.item.VoiceReceiveItem
import app.base.util.thread.ThreadUtils
import app.recycler.items.ListItem
import app.resources.strings2.util.CollectionUtils
import chat.message.view.ChatMessageViews
import com.zenrodor.colombo.chat.view.ChatActivity

class StickerMessageDelegate(val activity: ChatActivity,
                             clazz: Class<VoiceReceiveItem.VoiceReceiveHolder>)
    : ItemClickBinder<VoiceReceiveItem.VoiceReceiveHolder>(clazz) {

    public override fun onItemClick(view: View,
                                    holder: VoiceReceiveItem.VoiceReceiveHolder,
                                    position: Int,
                                    item: ListItem<*>) {
        val voiceItem = item as VoiceReceiveItem
        if (view == holder.container) {
            ChatMessageViews.updateStatusAsync(voiceItem.message)
            // The delegate itself is passed so that the runnable can reach the activity's message
            // repository if the audio must be downloaded.
            ThreadUtils.execute(2, AudioSendRunnable(this, voiceItem))
        }
    }

    public override fun getClickableViews(holder: VoiceReceiveItem.VoiceReceiveHolder): List<View> {
        return CollectionUtils.toList(holder.container)
    }
}
