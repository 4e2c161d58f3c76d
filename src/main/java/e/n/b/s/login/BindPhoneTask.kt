/*
 * Calls LoginApi's deactivate with the phone and code on a background task. On success the
 * callback, cast to DeleteAccountCallback, is told the account was deleted. On error its bridge
 * callback gets "fail" and the exception message is shown as a toast.
 */
package e.n.b.s.login

import android.widget.Toast
import framework.task.BackgroundTaskHelper
import base.util.ToastUtils
import app.login.api.LoginApi
import app.bridge.handler.DeleteAccountCallback

class BindPhoneTask(
    private val phone: String,
    private val code: String,
    private val callback: BindContract.BindCallback
) :
    BackgroundTaskHelper.Task() {
    /**
     * The cast throws ClassCastException for any BindCallback that is not a DeleteAccountCallback.
     */
    override fun onSuccess(result: Any?) {
        (callback as DeleteAccountCallback).onAccountDeleted()
    }

    override fun doInBackground(params: Any?): Any? {
        return LoginApi.instance.deactivate(phone, code)
    }

    override fun onError(e: Exception) {
        var msg = e.message
        (callback as DeleteAccountCallback).bridgeCallback?.a("fail")
        ToastUtils.show(msg, Toast.LENGTH_SHORT, false)
    }
}
