/*
 * Registers a ChatActivity as a KeyBoardRelativeLayout keyboard state listener without overriding
 * any member.
 */
package app.chat.list

import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.colombo.chat.widget.KeyBoardRelativeLayout

class KeyBoardListener(val activity: ChatActivity) : KeyBoardRelativeLayout.KeyboardStateListener {
}
