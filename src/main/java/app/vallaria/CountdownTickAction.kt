package app.vallaria

import android.os.Looper
import android.os.Process
import app.log.ImLogger
import kotlin.jvm.internal.Ref

/**
 * A class representing the action to be performed on each countdown tick.
 *
 * @param target The [VallaRiaStateReviser] instance associated with the action.
 * @param countdown The tick counter used to log every 20 ticks.
 */
class CountdownTickAction(
    private val target: VallaRiaStateReviser,
    private val countdown: Ref.IntRef
) : () -> Unit {

    /**
     * Invokes the action to be performed on each countdown tick.
     */
    override fun invoke() {
        val curSecond: Long = target.remainingTime.value!!
        // Zero still counts down once more, so a starting value of N reaches the finish branch on
        // tick N + 2.
        if (curSecond >= 0) {
            // Starting from 0, the counter first hits 20 on tick 21 and then every 20 ticks after,
            // so it logs on ticks 21, 41, 61.
            if (countdown.element == 20) {
                countdown.element = 0
                val message = "结束倒计时: ${target.remainingTime.value}"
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
            }
            countdown.element++
            target.remainingTime.postValue(target.remainingTime.value!! - 1)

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
                    "结束倒计时完成"
                )
            } catch (e: Exception) {
                println("loge:" + e.message)
            }
            // The cancelled scheduler is swapped for a new Scheduler so a later countdown has one
            // that is not cancelled.
            target.guideTimer.cancel()
            target.guideTimer = VallaRiaStateReviser.Scheduler()
            target.active = false
            target.state.postValue(VallaRiaStateReviser.MatchState.NOTINIT)
            VallaRiaManager.getInstance().requestMatchType("match_info_refresh")
        }
    }
}
