/*
 * Answers the callback with the current account token converted by toString; the request data is
 * ignored.
 */
package app.bridge.handler

import app.account.AccountManager
import e.j.a.a.g_2 as BridgeCallback
import app.webview.bridge.BridgeHandler

class GetStringValueHandler(name: String) : BridgeHandler(name) {

    override fun process(data: String?, callback: BridgeCallback?) {
        callback?.a(AccountManager.instance().token.toString())
    }
}
