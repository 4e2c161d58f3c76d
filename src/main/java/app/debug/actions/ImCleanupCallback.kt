/*
 * Confirm action for the IM delete dialog; it hands ImCleanupTask to ThreadUtils to run in the
 * background.
 */
package app.debug.actions

import app.ui.dialog.CommonDialog
import app.base.util.thread.ThreadUtils

class ImCleanupCallback : CommonDialog.ActionListener {
    override fun onAction() {
        ThreadUtils.runInBackground(2, ImCleanupTask)
    }
}
