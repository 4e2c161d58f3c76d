/*
 * Dialog action that closes the EditTagActivity by calling finish.
 */
package app.profile.birthday

import app.ui.dialog.CommonDialog
import com.zenrodor.colombo.user.view.EditTagActivity

class EditTagFinishListener(val activity: EditTagActivity): CommonDialog.ActionListener {
    override fun onAction() {
        activity.finish()
    }

}
