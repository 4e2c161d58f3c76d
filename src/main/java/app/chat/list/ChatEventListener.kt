/*
 * Implements MediaPickerReceiver's chat selector listener for a ChatActivity without overriding
 * any member.
 */
package app.chat.list

import app.dragsort.MediaPickerReceiver
import com.zenrodor.colombo.chat.view.ChatActivity

class ChatEventListener(private val activity: ChatActivity) : MediaPickerReceiver.ChatSelectorListener
