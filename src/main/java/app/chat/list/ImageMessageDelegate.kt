/*
 * Handles taps on sent voice message rows: the bubble plays the audio and the failure text resends
 * the message. Playback goes to ThreadUtils.execute as a FileSendRunnable. A resend sets the
 * status to 2, redraws the adapter and dispatches the message again with the "chat" tag.
 */
package app.chat.list

import android.view.View
import app.adapter.click.ItemClickBinder
import app.chat.message.item.VoiceSendItem
import app.base.util.thread.ThreadUtils
import app.recycler.items.ListItem
import app.resources.strings2.util.CollectionUtils
import com.zenrodor.colombo.chat.view.ChatActivity

class ImageMessageDelegate(val activity: ChatActivity,
                           clazz: Class<VoiceSendItem.VoiceSendHolder>)
    : ItemClickBinder<VoiceSendItem.VoiceSendHolder>(clazz) {

    public override fun onItemClick(view: View,
                                    holder: VoiceSendItem.VoiceSendHolder,
                                    position: Int,
                                    item: ListItem<*>) {
        val voiceItem = item as VoiceSendItem
        if (view == holder.sendContainer) {
            // The delegate itself is passed so that the runnable can reach the activity's message
            // repository if a download is needed.
            ThreadUtils.execute(2, FileSendRunnable(this, voiceItem))
        } else if (view == holder.failText) {
            voiceItem.message.status = 2
            activity.adapter.notifyDataSetChanged()
            activity.chatViewModel.messageSender.dispatchMessage(voiceItem.message, "chat")
        }
    }

    public override fun getClickableViews(holder: VoiceSendItem.VoiceSendHolder): List<View> {
        return CollectionUtils.toList(holder.sendContainer, holder.failText)
    }
}
