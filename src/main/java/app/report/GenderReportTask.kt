/*
 * Calls the switchGender endpoint through BackgroundTaskHelper and logs the outcome. Success also
 * shows a short toast, while errors are only logged and give the user no feedback.
 */
package app.report

import android.os.Looper
import android.widget.Toast
import app.context.AppContextHolder
import framework.task.BackgroundTaskHelper
import base.util.ToastUtils
import app.log.ImLogger
import sg.olaa.chat.R

/**
 * 上报性别
 */
class GenderReportTask : BackgroundTaskHelper.Task() {
    override fun doInBackground(arg: Any?): Any {
        return UserApi.getInstance().switchGender()
    }

    /**
     * The response body is ignored, so the success toast appears whenever the request returned
     * without throwing.
     */
    override fun onSuccess(result: Any?) {
        try {
            ImLogger.logI(
                "ReportGenderModel", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, "reportGender onTaskSuccess"
            )
        } catch (ex: Exception) {
            // Logging errors are printed and swallowed so the toast below still shows.
            println("logi:" + ex.message)
        }

        ToastUtils.show(AppContextHolder.context.getString(R.string.report_edit_gender_success),Toast.LENGTH_SHORT,false)

    }

    override fun onError(e: Exception) {
        try {
            ImLogger.logI(
                "ReportGenderModel", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, "reportGender onTaskError"
            )
        } catch (ex: Exception) {
            println("logi:" + ex.message)
        }

    }
}
