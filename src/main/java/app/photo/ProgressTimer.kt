/*
 * Shared state for ProgressTick, which is posted every 30 ms on a Handler tied to the creating
 * thread's Looper. reset cancels pending posts only when the state is RUNNING, then always sets
 * IDLE and zero ticks.
 */
package app.photo

import android.os.Handler

internal class ProgressTimer {

    enum class TimerState {
        RUNNING,
        PAUSED,
        IDLE
    }

    val handler = Handler()
    var tickCount: Int = 0
    var maxTicks: Int = 0
    val delay: Long = 30
    var state: TimerState = TimerState.IDLE
    var listener: ProgressTarget? = null
    fun reset() {
        if (state == TimerState.RUNNING) {
            state = TimerState.PAUSED
            handler.removeCallbacksAndMessages(null)
        }
        state = TimerState.IDLE
        tickCount = 0
    }

    interface ProgressTarget 
}
