/*
 * Dialog action that runs the profile edit screen's saveProfile routine when the user confirms.
 */
package app.profile.birthday

import app.ui.dialog.CommonDialog
import com.zenrodor.colombo.user.view.EditProfileActivity

class EditProfileSaveListener(private val activity: EditProfileActivity) : CommonDialog.ActionListener {

    override fun onAction() {
        activity.saveProfile()
    }

}
