package app.core.kit.config

import base.util.ToastUtils
import org.json.JSONObject

/**
 * The API server may put a tip for the user into a response's extensions ("tip"); it is shown as a
 * toast.
 */
object TipHandler {
    @JvmField
    val instance = this

    fun handleTip(extensions: JSONObject) {
        ToastUtils.show(extensions.optString("tip"))
    }
}
