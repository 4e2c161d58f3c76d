/*
 * Passes each observed value to the chat view model as its new ChatState, then refreshes the
 * messages; any other value type makes the cast throw.
 */
package app.chat.list

import androidx.lifecycle.Observer
import app.chat.data.ChatState
import com.zenrodor.colombo.chat.view.ChatActivity

class ChatModelObserver<T>(val activity: ChatActivity) : Observer<T> {

    override fun onChanged(state: T) {
        activity.chatViewModel.updateState(state as ChatState)
        activity.chatViewModel.refreshMessages()
    }
}
