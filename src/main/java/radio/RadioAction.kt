/*
 * Base for actions that RadioTask runs: subclasses supply the registry key and the work, and
 * execute logs the action name before calling run and returning its result.
 */
package radio

import android.os.Looper
import android.os.Process
import android.util.Log
import app.log.ImLogger

/**
 * 广播電台接收到action之后的处理逻辑
 */
abstract class RadioAction {

    abstract fun getActionName(): String
    abstract fun run(param: RadioParam): Boolean

    fun execute(param: RadioParam): Boolean {
        // A failure while logging is caught, so run still executes.
        try {
            val log = StringBuilder("action:").append(param.action).toString()
            ImLogger.instance.i("BaseRadioAction", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, log)
        } catch (e: Exception) {
            "logi:" + Log.getStackTraceString(e)
        }
        return run(param)
    }
}
