/*
 * Fetches the developer build list from a fixed staging endpoint in a background task. Any
 * non-empty response text goes to AppApKActivity.handleAppData for the given activity. Null or
 * empty results are dropped, and failures are only logged.
 */
package app.debug.actions

import android.os.Looper
import android.os.Process
import android.util.Log
import app.log.ImLogger
import com.zenrodor.colombo.debug.AppApKActivity
import framework.task.BackgroundTaskHelper

class AppListRequestTask(
        val activity: AppApKActivity
) : BackgroundTaskHelper.Task() {
    /**
     * Sends no query parameters; the returned string is what onResult later casts back to String?.
     */
    override fun doInBackground(param: Any?): String {
        val data = DefaultHeaderProvider.getWithParams("http://devupdates.stage.example/qa/getDevUpdates",
                hashMapOf<String, String>())
        Log.i("devtool", "sendGetAppListRequest:" + data)
        return data

    }

    override fun onResult(result: Any?) {
        val result = result as String?
        if (!result.isNullOrEmpty()) {
            val message = "result$result"
            // A logging failure is only printed, so it cannot keep the data from reaching
            // handleAppData.
            try {
                ImLogger.info("AppApKActivity", "", "", 0, Process.myPid(), Thread.currentThread().id,
                        Looper.getMainLooper().thread.id, message)
            } catch (e: Exception) {
                println("logi:" + e.message)
            }
            AppApKActivity.handleAppData(activity, result)
        }

    }

    override fun onFailure(exception: Exception?) {
        val message = exception?.message
        try {
            ImLogger.error("common", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            println("loge:" + e.message)
        }
    }
}
