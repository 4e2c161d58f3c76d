/*
 * Passes recorder lifecycle events on to a RecordAudioLayout. Start stamps startTime and starts
 * its countdown. Complete stores the elapsed milliseconds in countDownMillis. Every callback logs
 * first, ignoring any logging exception, and then calls ignoreTick. Unlike the button listener, it
 * sends no message and touches no chat screen.
 */
package app.record

import android.os.Looper
import android.os.Process
import e.f.media.AudioRecorder
import app.log.ImLogger
import com.zenrodor.colombo.chat.widget.RecordAudioLayout
import java.io.File

/**
 * 录音状态监听
 */
class RecordLayoutStateListener(private val layout: RecordAudioLayout) : AudioRecorder.RecorderListener {

    override fun onStart() {
        try {
            ImLogger.log(
                "colomboMedia", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, "OnStateChangeListener-->onStart()"
            )
        } catch (e: Exception) {
            // The logging error is only printed, so the layout updates still run.
            println("logd:${e.message}")
        }
        layout.startTime = System.currentTimeMillis()
        layout.startCountDown()
        layout.ignoreTick()
    }

    override fun onComplete(file: File?) {
        // countDownMillis is read here before it is overwritten below, so the log shows its
        // earlier value.
        val message = "OnStateChangeListener-->onStop(), duration: ${layout.countDownMillis}"
        try {
            ImLogger.log(
                "colomboMedia", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, message
            )
        } catch (e: Exception) {
            println("logd:${e.message}")
        }
        // Milliseconds since onStart, e.g. startTime 20_000 and now 21_200 store 1_200.
        layout.countDownMillis = System.currentTimeMillis() - layout.startTime
        layout.ignoreTick()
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
        // Cancel only calls ignoreTick and leaves countDownMillis and startTime as they were.
        layout.ignoreTick()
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
        layout.ignoreTick()
    }

}
