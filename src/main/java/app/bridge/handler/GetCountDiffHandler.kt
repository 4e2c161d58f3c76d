package app.bridge.handler

import app.jsbridge.BridgeCallback
import common.util.DisplayUtils
import app.webview.bridge.BridgeHandler

class GetCountDiffHandler(name: String) : BridgeHandler(name) {

    override fun process(data: String?, callback: BridgeCallback?) {
        val diff = DisplayUtils.getTotalCount() - DisplayUtils.getUsedCount()
        callback?.send(diff.toString())
    }
}
