/*
 * Cancel action of the upload notice dialog. It logs and reports an uploading.cancel click event,
 * then asks the activity to cancel the upload. Logging comes first, so the event is sent even if
 * cancelling fails.
 */
package app.profile.birthday

import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.user.view.EditProfileActivity
import app.analytics.AnalyticsTracker
import app.util.LogHelper
import app.ui.dialog.CommonDialog

class UploadCancelListener(var activity: EditProfileActivity) : CommonDialog.ActionListener {

    override fun onAction() {
        var params = LogHelper.bundleOf("page", "notice.system", "action", "uploading.cancel")
        MDLog.e("FirebaseLog", LogHelper.format("event:", "click", " params: ", params), null)
        AnalyticsTracker.analytics?.logEvent("click", params)
        activity.cancelUpload()
    }
}
