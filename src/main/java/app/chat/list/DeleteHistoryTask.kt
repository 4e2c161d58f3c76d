/*
 * Work queued by DeleteHistoryCallback: it calls DaleMessageUploader with the chat id and a flag
 * for matching chats, and then stops audio playback.
 */
package app.chat.list

import app.chat.im.AudioPlayerManager
import app.chat.im.DaleMessageUploader

class DeleteHistoryTask(private val owner: DeleteHistoryCallback) : Runnable {

    override fun run() {
        val activity = owner.dialog.activity
        val viewModel = activity.chatViewModel
        DaleMessageUploader
            .uploadDaleMessage(viewModel.chatId, withChatType = activity.chatViewModel.isMatchingChat())
        AudioPlayerManager.stop()
    }
}
