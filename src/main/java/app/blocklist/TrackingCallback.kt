/*
 * Dialog action that starts a LogoutTask through BackgroundTaskHelper and then refreshes the
 * PayManager commodity list.
 */
package app.blocklist

import framework.task.BackgroundTaskHelper
import app.login.api.LoginManager2
import app.login.api.LogoutTask
import app.ui.dialog.CommonDialog
import app.res.PayManager

class TrackingCallback : CommonDialog.ActionListener {

    override fun onAction() {
        BackgroundTaskHelper.execute(2, LoginManager2().hashCode(), LogoutTask())
        PayManager.refreshCommodities()
    }
}
