/*
 * Extends RecordAudioButton's record-audio listener and keeps a reference to the chat activity.
 */
package app.chat.list

import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.colombo.chat.widget.RecordAudioButton

class ToggleVoiceButtonHolder(val activity: ChatActivity) :
    RecordAudioButton.RecordAudioListener()
