/*
 * Lifecycle listener whose resume hook is left empty.
 */
package app.chat.im.report

import app.praise.dialog.CommonImageTipDialog

class NoOpDialogListener : CommonImageTipDialog.LifecycleListener {
    override fun onResumed() {}
}
