package app.profile.birthday

import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.dragsort.MediaPickerReceiver
import app.praise.dialog.CommonImageTipDialog
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.user.view.EditProfileActivity

class ChooseSettingAnalytics(private val activity: EditProfileActivity) : CommonImageTipDialog.ButtonClickListener {
    override fun onClick() {
        // Logs the choose click first; a null analytics skips only Firebase, and the picker still
        // opens.
        val bundle = bundleOf("page" to "profile.setting", "action" to "window.choose")
        MDLog.e("FirebaseLog", "${"event:"}${"click"}${" params: "}$bundle", null)
        AnalyticsTracker.analytics?.logEvent("click", bundle)
        activity.imageSelector.openImagePicker(false)
    }

}
