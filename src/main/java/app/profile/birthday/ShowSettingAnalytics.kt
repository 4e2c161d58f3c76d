/*
 * Each time the dialog resumes, logs a show event for the first-picture tip window on the profile
 * setting page, to both the debug log and analytics.
 */
package app.profile.birthday

import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.praise.dialog.CommonImageTipDialog
import com.galravan.mdlog.MDLog

class ShowSettingAnalytics : CommonImageTipDialog.LifecycleListener {
    override fun onResumed() {
        val bundle = bundleOf("page" to "profile.setting", "action" to "window.firstpic")
        MDLog.e("FirebaseLog", "${"event:"}${"show"}${" params: "}$bundle", null)
        AnalyticsTracker.analytics?.logEvent("show", bundle)
    }
}
