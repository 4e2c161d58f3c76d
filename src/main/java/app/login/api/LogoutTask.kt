/*
 * Calls the logout endpoint in the background. When the JSON reply has logout set to true, it
 * clears the local session with AccountManager.onLogout(true). A malformed reply is only logged,
 * and a request failure shows its message in a short toast.
 */
package app.login.api

import android.widget.Toast
import app.account.AccountManager
import com.galravan.mdlog.MDLog
import framework.task.BackgroundTaskHelper
import base.util.ToastUtils
import org.json.JSONObject

class LogoutTask : BackgroundTaskHelper.Task() {
    override fun doInBackground(input: Any?): Any? {
        return LoginApi.instance.logout()
    }

    override fun onTaskSuccess(result: Any?) {
        val dataJson = result as String
        MDLog.d("logout", "onTaskSuccess: $dataJson")
        try {
            val json = JSONObject(dataJson)
            val logout = json.optBoolean("logout")
            // A missing or false "logout" field leaves the local session in place.
            if (logout) {
                AccountManager.getInstance().onLogout(true)
            }
        }catch (e: Exception) {
            MDLog.printErrStackTrace("login", e)
        }
    }

    override fun onTaskError(e: Exception) {
        MDLog.d("logout", "onTaskError: ${e.message}")
        ToastUtils.show(e.message, Toast.LENGTH_SHORT, false)
    }
}
