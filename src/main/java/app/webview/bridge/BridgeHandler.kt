/*
 * Base class for named web bridge handlers. The override of a hands its data and g_2 function to
 * process. Any exception from process, including JSONException, is logged rather than propagated.
 * Subclasses may also override onActivityResult.
 */
package app.webview.bridge

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.galravan.mdlog.MDLog
import e.j.a.a.a_2
import e.j.a.a.g_2
import org.json.JSONException

abstract class BridgeHandler(var bridgeHandlerName: String) : a_2 {

    var activity: AppCompatActivity? = null

    override fun a(data: String?, function: g_2?) {
        try {
            process(data, function)
        } catch (e: Exception) {
            MDLog.printErrStackTrace("common", e)
        }
    }

    @Throws(JSONException::class)
    abstract fun process(data: String?, function: g_2?)

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
