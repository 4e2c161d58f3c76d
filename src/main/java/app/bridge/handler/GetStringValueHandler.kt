package app.bridge.handler

import app.account.AccountManager
import app.jsbridge.BridgeCallback
import app.webview.bridge.BridgeHandler

class GetStringValueHandler(name: String) : BridgeHandler(name) {

    override fun process(data: String?, callback: BridgeCallback?) {
        callback?.send(AccountManager.instance().token.toString())
    }
}
