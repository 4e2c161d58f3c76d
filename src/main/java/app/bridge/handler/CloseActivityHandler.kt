/*
 * Finishes the handler's current activity if one is set; the data is ignored and the callback is
 * never answered.
 */
package app.bridge.handler

import e.j.a.a.g_2 as BridgeCallback
import app.webview.bridge.BridgeHandler

class CloseActivityHandler(name: String) : BridgeHandler(name) {

    override fun process(data: String?, callback: BridgeCallback?) {
        activity?.finish()
    }
}
