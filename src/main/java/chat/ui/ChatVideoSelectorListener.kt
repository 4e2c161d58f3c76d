package chat.ui

import app.dragsort.MediaPickerReceiver
import com.zenrodor.colombo.chat.view.ChatActivity

/** Ties a picker to the chat screen whose conversation gets the picked video. */
class ChatVideoSelectorListener(val chatActivity: ChatActivity) : MediaPickerReceiver.ChatSelectorListener
