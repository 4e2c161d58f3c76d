/*
 * Turns the cheat report submission response into UI feedback.
 */
package app.chat.im.report

import androidx.lifecycle.Observer
import chat.im.model.ApiResponse
import base.util.ToastUtils
import c.A.N
import com.zenrodor.colombo.im.view.ReportCheatActivity
import com.zenrodor.colombo.im.view.ReportSuccessActivity
import sg.olaa.chat.R

class CheatReportResultObserver<T>(val activity: ReportCheatActivity) : Observer<T> {
    override fun onChanged(response: T?) {
        // Unchecked cast, so a non-ApiResponse value throws here.
        response as ApiResponse
        // Code 0 counts as failure: only a toast is shown and the screen stays open. Any other
        // code opens the success page with the server msg and closes this screen.
        if (response.code == 0) {
            ToastUtils.show(N.d(R.string.report_fail), 0, false)
        } else {
            ReportSuccessActivity.startReportSuccess(activity, response.msg)
            activity.finish()
        }

    }
}
