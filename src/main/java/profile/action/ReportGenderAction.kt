/*
 * Radio action named action_report_edit_gender. It logs the request and then schedules a gender
 * report task.
 */
package profile.action

import android.os.Looper
import android.os.Process
import framework.task.BackgroundTaskHelper
import app.report.GenderReportTask
import app.report.SingletonHolderB
import radio.RadioAction
import radio.RadioParam
import app.log.ImLogger

class ReportGenderAction : RadioAction() {

    override fun run(actionParam: RadioParam): Boolean {
        val model = SingletonHolderB
        // Logging errors are caught and printed, so they never stop the report from being
        // scheduled.
        try {
            ImLogger.logi(
                "ReportGenderModel",
                "",
                "",
                0,
                Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                "reportGender"
            )
        } catch (e: Exception) {
            println("logi:" + e.message)
        }
        // The report itself runs in the background, tagged by the model
        BackgroundTaskHelper.execute(2, model.hashCode(), GenderReportTask())
        // Returns true right after scheduling, before the report has run.
        return true
    }

    override fun getActionName(): String {
        return "action_report_edit_gender"
    }

}
