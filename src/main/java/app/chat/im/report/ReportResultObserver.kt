/*
 * Handles the response to a user report on ReportActivity.
 */
package app.chat.im.report

import android.widget.Switch
import androidx.lifecycle.Observer
import chat.im.model.ApiResponse
import base.util.ToastUtils
import c.A.N
import com.zenrodor.colombo.im.view.ReportActivity
import com.zenrodor.colombo.im.view.ReportSuccessActivity
import sg.olaa.chat.R

class ReportResultObserver<T>(val activity: ReportActivity):Observer<T> {
    override fun onChanged(response: T?) {
        // Unchecked cast, so a value that is not an ApiResponse throws.
        response as ApiResponse
        // Code 0 means failure and only shows a toast. Any other code counts as success.
        if (response.code == 0) {
            ToastUtils.show(N.d(R.string.report_fail), 0, false)
        } else {
            val blackSwitch = activity.findViewById<Switch>(R.id.blackSwitch)!!
            // A checked blackSwitch opens the image picker before the success page starts and the
            // activity finishes.
            if (blackSwitch.isChecked) {
                activity.openImagePicker()
            }
            ReportSuccessActivity.startReportSuccess(activity, response.msg)
            activity.finish()
        }


    }
}
