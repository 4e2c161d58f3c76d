package app.chat.list

import com.zenrodor.colombo.chat.view.ChatActivity

/**
 * Callback that keeps a reference to the chat activity it serves.
 */
class ChatActivityCallback(val activity: ChatActivity) : d.a.a.b.c_2.a_2
