/*
 * Implements SayHiQuickPanel's click listener while keeping a reference to the chat activity.
 */
package app.chat.list

import com.zenrodor.colombo.chat.view.ChatActivity

class ChatBarCallback(val activity: ChatActivity) : SayHiQuickPanel.SayHiQuickClickListener
