/*
 * Fetches the flash chat config through UserApi in the background, then logs the raw response and
 * gives the callback either a parsed VallaRiaConfig or a cancel. doInBackground returns the raw
 * string for onSuccess, and onError logs the exception message and cancels.
 */
package app.flash.match.request

import android.os.Looper
import android.os.Process
import android.util.Log
import com.galravan.mdlog.MDLog
import com.zenrodor.framework.domain.VallaRiaConfig
import framework.task.BackgroundTaskHelper
import app.dragsort.GsonUtils
import app.report.UserApi
import app.flash.match.request.FlashHolder.FlashCallback as FlashChatLoadCallback
import app.log.ImLogger

/**
 * 拉取闪聊配置
 */
class FlashConfigTask(private val callback: FlashHolder.FlashCallback) : BackgroundTaskHelper.Task() {

    @Throws(Exception::class)
    override fun doInBackground(param: Any?): String? {
        return UserApi.getInstance().fetchflashchat()
    }

    /**
     * If parsing throws, the catch below only prints the stack trace, and neither onConfigLoaded
     * nor onCancel runs.
     */
    override fun onSuccess(result: Any?) {
        val data = result as String?
        try {
            val msg = "拉取闪聊配置：" + data
            try {
                ImLogger.instance.logD("VallaRiaLog", "", "", 0, Process.myPid(), Thread.currentThread().id,
                        Looper.getMainLooper().thread.id, msg)
            } catch (ex: Exception) {
                "logd:" + Log.getStackTraceString(ex)
            }
            // A null response is logged and then cancels.
            if (data == null) {
                (callback as FlashChatLoadCallback).onCancel()
                return
            }
            // A null parse result is sent to onCancel rather than onConfigLoaded.
            val config = GsonUtils.fromJson(data, VallaRiaConfig::class.java)
            if (config != null) {
                (callback as FlashChatLoadCallback).onConfigLoaded(config)
            } else {
                (callback as FlashChatLoadCallback).onCancel()
            }
        } catch (e: Exception) {
            MDLog.printErrStackTrace("common", e)
        }
    }

    /**
     * A failed fetch is logged under the "common" tag and still ends in onCancel.
     */
    override fun onError(e: Exception) {
        val msg = "onTaskError: " + e.message
        try {
            ImLogger.instance.logD("common", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, msg)
        } catch (ex: Exception) {
            "logd:" + Log.getStackTraceString(ex)
        }
        (callback as FlashChatLoadCallback).onCancel()
    }

}
