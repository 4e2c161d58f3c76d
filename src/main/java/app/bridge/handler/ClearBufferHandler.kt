/*
 * Empties the shared AppLog buffer in place by truncating it to length zero; the data and callback
 * are ignored.
 */
package app.bridge.handler

import e.j.a.a.g_2 as BridgeCallback
import app.log2.AppLog
import app.webview.bridge.BridgeHandler

class ClearBufferHandler(name: String) : BridgeHandler(name) {
    override fun process(data: String?, callback: BridgeCallback?) {
        AppLog.getInstance().buffer.setLength(0)
    }
}
