package app.vallaria

import android.os.Looper
import android.os.Process
import app.log.ImLogger

/**
 * A class representing the action of starting a countdown.
 *
 * @property target the [VallaRiaStateReviser] object managing the state and resources.
 */
class StartCountdownAction(private val target: VallaRiaStateReviser) : () -> Unit {

    /**
     * Invokes the countdown action.
     *
     * It decrements the elapsed time and performs the necessary updates.
     * If the countdown is completed, it switches to the WAIT state and cancels the timer.
     *
     */
    override fun invoke() {
        val curSecond: Long = target.elapsedTime.value!!
        // A starting value of N reaches the else branch on tick N + 2, because zero is still
        // decremented to -1.
        if (curSecond >= 0) {
            target.elapsedTime.postValue(target.elapsedTime.value!! - 1)
            // active stays false while counting and becomes true only after the countdown runs
            // out, together with the WAIT result.
            target.active = false
        } else {
            try {
                ImLogger.e(
                    VallaRiaStateReviser.TAG,
                    "",
                    "",
                    0,
                    Process.myPid(),
                    Thread.currentThread().id,
                    Looper.getMainLooper().thread.id,
                    "开始倒计时完成"
                )
            } catch (e: Exception) {
                println("loge:" + e.message)
            }
            target.startResult = VallaRiaStateReviser.StartResult.WAIT
            target.active = true
            target.matchTimer.cancel()
            target.matchTimer = VallaRiaStateReviser.Scheduler()
        }
    }

}
