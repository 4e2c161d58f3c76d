/*
 * Runs the optional tick callback each time the timer fires, then marks the scheduler as running.
 */
package app.vallaria

import java.util.TimerTask

internal class CallbackTimerTask(
    private val scheduler: VallaRiaStateReviser.Scheduler,
    private val onTick: (() -> Unit)?,
) : TimerTask() {

    override fun run() {
        onTick?.invoke()
        scheduler.setRunning(true)
    }
}
