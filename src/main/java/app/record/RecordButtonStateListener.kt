/*
 * Passes recorder lifecycle events on to a RecordAudioButton and the chat screen behind it. On
 * start it stamps startTime, starts the button's countdown and adds a typing row. On complete it
 * turns that stamp into a duration, removes the row and sends the file as an audio message. Cancel
 * and error only remove the row. The button's recordAudioListener is cast to
 * ToggleVoiceButtonHolder to reach its activity, so any other listener type throws
 * ClassCastException.
 */
package app.record

import android.os.Looper
import android.os.Process
import android.util.Log
import e.f.media.AudioRecorder
import app.chat.list.ToggleVoiceButtonHolder
import app.log.ImLogger
import com.zenrodor.colombo.chat.widget.RecordAudioButton
import java.io.File

/**
 * 录音状态监听
 */
class RecordButtonStateListener(
    private val button: RecordAudioButton
) : AudioRecorder.RecorderListener {

    override fun onStart() {
        try {
            ImLogger.log(
                "colomboMedia", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, "OnStateChangeListener-->onStart()"
            )
        } catch (e: Exception) {
            // A logging failure is printed and swallowed, so the button and chat updates below
            // still run.
            println("logd:${e.message}")
        }
        button.startTime = System.currentTimeMillis()
        button.startCountDown()
        val listener = button.recordAudioListener
        if (listener != null) {
            (listener as ToggleVoiceButtonHolder).activity.addTypingItem()
        }
    }

    override fun onComplete(file: File?) {
        // The message is built before recordDuration is recomputed below, so the logged duration
        // is the value the button held before this call.
        val message = "OnStateChangeListener-->onStop(), duration: ${button.recordDuration}"
        try {
            ImLogger.log(
                "colomboMedia", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, message
            )
        } catch (e: Exception) {
            println("logd:${e.message}")
        }
        // Elapsed wall-clock milliseconds since onStart, e.g. startTime 10_000 and now 13_500 give
        // 3_500.
        button.recordDuration = System.currentTimeMillis() - button.startTime
        val listener = button.recordAudioListener
        if (listener != null) {
            // Read back after being set above, so the sent duration is the one just computed.
            val duration = button.recordDuration
            val chatListener = listener as ToggleVoiceButtonHolder
            Log.i("jsmith", "initRecord duration$duration,audioFile:${file?.absolutePath}")
            chatListener.activity.removeTypingItem()
            // With a null file no message is sent, but the typing row has already been removed.
            if (file != null) {
                chatListener.activity.chatViewModel.sendAudioMessage(file.absolutePath, duration)
            }
        }
    }

    override fun onCancel() {
        try {
            ImLogger.log(
                "colomboMedia", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, "OnStateChangeListener-->onCancel()"
            )
        } catch (e: Exception) {
            println("logd:${e.message}")
        }
        val listener = button.recordAudioListener
        if (listener != null) {
            (listener as ToggleVoiceButtonHolder).activity.removeTypingItem()
        }
    }

    override fun onError(errorCode: Int) {
        try {
            ImLogger.log(
                "colomboMedia", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, "OnStateChangeListener-->onError()"
            )
        } catch (e: Exception) {
            println("logd:${e.message}")
        }
        // a failed stop ends the recording too, so its row goes as on cancel
        val listener = button.recordAudioListener
        if (listener != null) {
            (listener as ToggleVoiceButtonHolder).activity.removeTypingItem()
        }
    }
}
