/*
 * Handles a completed account deletion: it logs an analytics event, shows a success toast, passes
 * "success" to the bridge callback's a, and then logs the user out.
 */
package app.bridge.handler

import app.account.AccountManager
import app.analytics.AnalyticsTracker
import e.j.a.a.g_2 as BridgeCallback
import e.n.b.s.login.BindContract
import common.util.DisplayUtils
import base.util.ToastUtils
import sg.olaa.chat.R

class DeleteAccountCallback(val bridgeCallback: BridgeCallback?)
    : BindContract.BindCallback {

    fun onAccountDeleted() {
        AnalyticsTracker.instance.logEvent("me.delete", "delete.suc")
        ToastUtils.show(DisplayUtils.getString(R.string.delete_account_success), 0, false)
        // A null bridgeCallback skips the reply, but logout still runs; the reply always comes
        // before onLogout(true).
        bridgeCallback?.a("success")
        AccountManager.instance().onLogout(true)
    }
}
