/*
 * Dialog action that ends the EditTagActivity through its finishWithTags method.
 */
package app.profile.birthday

import app.ui.dialog.CommonDialog
import com.zenrodor.colombo.user.view.EditTagActivity

class EditTagResetListener(val activity: EditTagActivity): CommonDialog.ActionListener {
    override fun onAction() {
        activity.finishWithTags()
    }

}
