/*
 * Handles the take-photo button of an image tip dialog on the profile setting page. It logs a
 * window.shot click to the debug log and analytics, then requests camera permission.
 */
package app.profile.birthday

import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.praise.dialog.CommonImageTipDialog
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.user.view.EditProfileActivity

class ShotSettingAnalytics(private val activity: EditProfileActivity) : CommonImageTipDialog.ButtonClickListener {
    override fun onClick() {
        val bundle = bundleOf("page" to "profile.setting", "action" to "window.shot")
        MDLog.e("FirebaseLog", "${"event:"}${"click"}${" params: "}$bundle", null)
        AnalyticsTracker.analytics?.logEvent("click", bundle)
        activity.requestCameraPermission()
    }

}
