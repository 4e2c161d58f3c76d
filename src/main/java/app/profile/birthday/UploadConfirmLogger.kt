/*
 * Confirm action of the upload notice dialog. It only logs and reports an uploading.confirm click
 * event and takes no other action.
 */
package app.profile.birthday

import com.galravan.mdlog.MDLog
import app.analytics.AnalyticsTracker
import app.util.LogHelper
import app.ui.dialog.CommonDialog

class UploadConfirmLogger : CommonDialog.ActionListener {
    override fun onAction() {
        var params = LogHelper.bundleOf("page", "notice.system", "action", "uploading.confirm")
        MDLog.e("FirebaseLog", LogHelper.format("event:", "click", " params: ", params), null)
        AnalyticsTracker.analytics?.logEvent("click", params)
    }

}
