package app.bridge.handler

import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.jsbridge.BridgeCallback
import e.n.b.s.login.BindContract
import common.util.DisplayUtils
import base.util.ToastUtils
import sg.olaa.chat.R

class DeleteAccountCallback(val callback: BridgeCallback?)
    : BindContract.BindCallback {

    override fun onDeleteSuccess() {
        AnalyticsTracker.instance.logEvent("me.delete", "delete.suc")
        ToastUtils.show(DisplayUtils.getString(R.string.delete_account_success), 0, false)
        callback?.send("success")
        AccountManager.instance().onLogout(true)
    }
}
