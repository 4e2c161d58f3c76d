/*
 * Implements EmojiEditText's keyboard-hide listener while holding the chat activity.
 */
package app.chat.list

import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.colombo.common.emoji.view.EmojiEditText

class EmojiInputListener(val activity: ChatActivity) : EmojiEditText.OnKeyBoardHideListener
