/*
 * Radio action named action_edit_profile that opens the profile edit screen for the logged-in
 * account user.
 */
package profile.action

import app.account.AccountManager
import radio.RadioAction
import radio.RadioParam
import com.zenrodor.colombo.user.view.EditProfileActivity

class EditProfileAction: RadioAction() {
    override fun run(actionParam: RadioParam): Boolean {
        // The flag passed on is true only when the parameter is exactly the string true; a
        // missing, empty or other value gives false.
        val isFromShamDialog = actionParam.param?.optString("isFromShamDialog")
        if (!isFromShamDialog.isNullOrEmpty() && isFromShamDialog == "true") {
            // With no logged-in user nothing opens, but run still returns true.
            AccountManager.getInstance().user?.let {
                EditProfileActivity.start(actionParam.context, it, true)
            }
        } else {
            AccountManager.getInstance().user?.let {
                EditProfileActivity.start(actionParam.context, it, false)
            }
        }
        return true
    }

    override fun getActionName(): String {
        return "action_edit_profile"
    }
}
