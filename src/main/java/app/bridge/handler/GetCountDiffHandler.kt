/*
 * Answers the callback with the total count minus the used count as a decimal string; for example,
 * total 10 and used 3 gives "7".
 */
package app.bridge.handler

import e.j.a.a.g_2 as BridgeCallback
import common.util.DisplayUtils
import app.webview.bridge.BridgeHandler

class GetCountDiffHandler(name: String) : BridgeHandler(name) {

    override fun process(data: String?, callback: BridgeCallback?) {
        val diff = DisplayUtils.getTotalCount() - DisplayUtils.getUsedCount()
        callback?.a(diff.toString())
    }
}
