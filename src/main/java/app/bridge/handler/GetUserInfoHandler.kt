package app.bridge.handler

import app.account.AccountManager
import app.jsbridge.BridgeCallback
import app.webview.bridge.BridgeHandler

class GetUserInfoHandler(name: String) : BridgeHandler(name) {

    override fun process(data: String?, callback: BridgeCallback?) {
        val userInfo = AccountManager.instance().userId ?: ""
        callback?.send(userInfo)
    }
}
