/*
 * Sends one report through IMApi on a background thread and turns the reply into an ApiResponse on
 * reportResult. On success and on failure it sets loadingState to 2.
 */
package app.profile.report

import android.widget.Toast
import app.chat.event.MomentDeletedEvent
import app.im.IMApi
import chat.im.model.ApiResponse
import framework.task.BackgroundTaskHelper
import base.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ReportRequestTask(
    val viewModel: ProfileReportViewModel,
    val remoteId: String,
    val reportType: String,
    val type: String,
    val photoIds: String,
    val reportAnonymously: Boolean
) : BackgroundTaskHelper.Task() {

    /**
     * Returns commitReport's raw result, which onSuccess treats as a JSON string.
     */
    override fun doInBackground(o: Any?): Any {
        return IMApi.INSTANCE.commitReport(remoteId, reportType, type, photoIds, reportAnonymously)
    }

    override fun onSuccess(o: Any?) {
        o as String?
        try {
            // Runs first inside the try, so loading still ends even if the JSON parsing below
            // throws and the exception is swallowed.
            viewModel.loadingState.setValue(2)

            val jsonObject = JSONObject(o)
            val status = jsonObject.optString("status")
            val message = jsonObject.optString("message")

            val res = ApiResponse()
            // Only status "success" gives code 1 with the server message. Any other status,
            // including a missing one, gives code 0 with no message.
            if ("success" == status) {
                res.code = 1
                res.msg = message
                viewModel.reportResult.setValue(res)

                // On success, also broadcasts a MomentDeletedEvent on the default EventBus,
                // carrying the reported remoteId and reportType.
                val event = MomentDeletedEvent()
                event.remoteId = remoteId
                event.reportType = reportType
                EventBus.getDefault().post(event)
            } else {
                res.code = 0
                viewModel.reportResult.setValue(res)
            }
        } catch (ex: Exception) {
            // no-op
        }
    }

    /**
     * Shows the exception message, then publishes code 0 with that message. loadingState is set
     * last here, unlike onSuccess.
     */
    override fun onFail(e: Exception) {
        ToastUtils.show(e.message, Toast.LENGTH_SHORT, false)

        val res = ApiResponse()
        res.msg = e.message
        res.code = 0
        viewModel.reportResult.setValue(res)
        viewModel.loadingState.setValue(2)
    }
}
