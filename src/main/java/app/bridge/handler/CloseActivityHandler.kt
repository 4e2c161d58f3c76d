package app.bridge.handler

import app.jsbridge.BridgeCallback
import app.webview.bridge.BridgeHandler

class CloseActivityHandler(name: String) : BridgeHandler(name) {

    override fun process(data: String?, callback: BridgeCallback?) {
        activity?.finish()
    }
}
