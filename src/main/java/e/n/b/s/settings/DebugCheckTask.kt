/*
 * Checks for developer mode by sending a GET request with an empty parameter map to the app/mcheck
 * path under the GraphQL base URL, on a background task. Any return without an exception counts as
 * success: a greeting is toasted and the view model's enabled flag is set. An exception logs its
 * message and clears the flag.
 */
package e.n.b.s.settings

import android.os.Looper
import android.os.Process
import android.util.Log
import android.widget.Toast
import framework.task.BackgroundTaskHelper
import base.util.ToastUtils
import app.blocklist.JsonResponseProcessor
import e.n.c.network.GraphqlResponseParser
import app.log.ImLogger

class DebugCheckTask(private val viewModel: DebugViewModel) : BackgroundTaskHelper.Task() {
    override fun onSuccess(result: Any?) {
        ToastUtils.show("Hello,Developer!!!", Toast.LENGTH_SHORT, false)
        viewModel.enabled = true
    }

    override fun doInBackground(params: Any?): Any? {

        // The response is logged and returned without its content being examined.
        val sendGetDebugRequest = JsonResponseProcessor.getWithParams("${GraphqlResponseParser.baseUrl}app/mcheck", HashMap())
        Log.i("DebugCheck","sendGetDebugRequest:${sendGetDebugRequest}")
        return sendGetDebugRequest
    }

    override fun onError(e: Exception?) {
        val msg = e?.message

        try {
            ImLogger.error(
                "common", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, msg
            )
        } catch (ex: Exception) {
            println("loge:${ex.message}")
        }
        viewModel.enabled = false
    }
}
