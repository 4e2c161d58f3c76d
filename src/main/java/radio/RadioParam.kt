/*
 * Parses a radio message and runs the action it names: RadioParam splits the JSON into action,
 * param and log, and RadioTask looks the action up in RadioManager, sends the analytics event and
 * executes it.
 */
package radio

import android.content.Context
import android.os.Looper
import android.os.Process
import android.util.Log
import app.log.ImLogger
import base.util.ToastUtils
import com.galravan.mdlog.MDLog
import org.json.JSONObject

/**
 * [json]: {action: 'xxx', param: {k: v, k: v}, log: {event: xxx, param: {k: v, k: v}}}
 *
 */
class RadioParam(val json: String, val context: Context) {
    var action: String = ""
    var param: JSONObject? = null
    var log: JSONObject? = null

    init {
        // Malformed JSON is ignored, leaving action empty and param and log null; register rejects
        // empty names, so such a message finds no action.
        try {
            val jsonObj = JSONObject(json)
            action = jsonObj.optString("action", "")
            param = jsonObj.optJSONObject("param")
            log = jsonObj.optJSONObject("log")
        } catch (e: Exception) {

        }
    }

    class RadioTask(json: String, context: Context) {
        lateinit var radioParam: RadioParam

        init {
            radioParam = RadioParam(json, context)
        }

        fun execute(): Boolean {
            try {
                val action = RadioManager.actions[radioParam.action]
                if (action == null) {
                    val log = "executeAction key:".plus(radioParam.action).plus(" nonsupport")
                    try {
                        ImLogger.instance.e("RadioManager", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, log)
                    } catch (e: Exception) {
                        Log.e("RadioManager", "loge:" + Log.getStackTraceString(e))
                    }
                } else {
                    // The analytics event is sent before the action runs, so it is recorded even
                    // if the action then throws.
                    FirebaseLogger.logEvent(radioParam.log)
                    action.execute(radioParam)
                    // True means an action was found and ran without throwing; the action's own
                    // Boolean result is ignored.
                    return true
                }
            } catch (e: Exception) {
                // Any exception is logged and shown as a toast, and execute returns false.
                MDLog.printErrStackTrace("executeAction", e)
                ToastUtils.show("radio 崩溃啦")
            }
            return false
        }

    }
}
