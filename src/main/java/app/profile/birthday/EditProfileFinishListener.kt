/*
 * Dialog action that closes the profile edit screen by finishing the activity it was given.
 */
package app.profile.birthday

import app.ui.dialog.CommonDialog
import com.zenrodor.colombo.user.view.EditProfileActivity

class EditProfileFinishListener(private val activity: EditProfileActivity) : CommonDialog.ActionListener {

    override fun onAction() {
        activity.finish()
    }

}
