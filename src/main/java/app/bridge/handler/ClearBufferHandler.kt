package app.bridge.handler

import app.jsbridge.BridgeCallback
import app.log2.AppLog
import app.webview.bridge.BridgeHandler

class ClearBufferHandler(name: String) : BridgeHandler(name) {
    override fun process(data: String?, callback: BridgeCallback?) {
        AppLog.instance.buffer.setLength(0)
    }
}
