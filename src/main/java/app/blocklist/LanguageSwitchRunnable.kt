/*
 * When the dialog action fires, tells the language settings screen to change the language for the
 * view it was created with.
 */
package app.blocklist

import android.view.View
import app.ui.dialog.CommonDialog
import com.zenrodor.colombo.setting.LanguageSettingActivity

class LanguageSwitchRunnable(val activity: LanguageSettingActivity, val view: View):CommonDialog.ActionListener {
    override fun onAction() {
        activity.changeLanguageForView(view)
    }
}
