package app.vallaria

import android.os.Looper
import android.os.Process
import app.log.ImLogger

/**
 * A class representing the action of incrementing the match count.
 *
 * @param target the [VallaRiaStateReviser] object managing the state and resources.
 */
class IncrementMatchCountAction(private val target: VallaRiaStateReviser) : () -> Unit {

    /**
     * Invokes the action of incrementing the match count.
     */
    override fun invoke() {
        // Logs the count before it is checked and incremented.
        val message =
            "闪聊开始计时 value: ${target.pendingCount.value} maxMatchTimes: ${VallaRiaStateReviser.timeoutSeconds}"
        try {
            ImLogger.e(
                VallaRiaStateReviser.TAG,
                "",
                "",
                0,
                Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                message
            )
        } catch (e: Exception) {
            println("loge:" + e.message)
        }

        // pendingCount must be set before the first run. At maxMatchTimes, matching is cancelled,
        // but the increment below still runs.
        if (target.pendingCount.value!! >= VallaRiaStateReviser.timeoutSeconds) {
            target.endVallaRia()
        }
        // Runs on the scheduler's timer thread, so the count is posted to the main thread.
        target.pendingCount.postValue(target.pendingCount.value?.plus(1))
    }
}
