/*
 * Implements EmojiMarker while holding a reference to the chat activity.
 */
package app.chat.list

import e.n.b.d.emoji.EmojiMarker
import com.zenrodor.colombo.chat.view.ChatActivity

class ChatPresenterCallback(val activity: ChatActivity) : EmojiMarker
