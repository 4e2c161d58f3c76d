/*
 * Sends the account to LoginApi's bindMobile on a background task, and logs either outcome through
 * ImLogger. On success the result is read as a JSON string; a non-empty phone field is pushed to
 * the activity reached through the callback cast to LoginCallbackImpl, followed by a confirmation
 * toast. On error the same activity gets an empty phone number.
 */
package e.n.b.s.login

import android.os.Looper
import android.os.Process
import com.galravan.mdlog.MDLog
import framework.task.BackgroundTaskHelper
import base.util.ToastUtils
import app.login.api.LoginApi
import app.blocklist.FirebaseTokenCallback as LoginCallbackImpl
import app.log.ImLogger
import org.json.JSONObject
import sg.olaa.chat.R

class LoginTask(
    private val account: String,
    private val callback: LoginContract.LoginCallback
) :
    BackgroundTaskHelper.Task() {
    override fun onSuccess(result: Any?) {
        val resultData = result as String?

        val logMessage = "onTaskSuccess: $resultData"
        try {
            ImLogger.debug(
                "login", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, logMessage
            )
        } catch (ex: Exception) {
            // A failure in the logger is printed and does not stop the steps below.
            println("logd:${ex.message}")
        }
        // A null or empty result ends here, leaving the activity's phone number untouched.
        if (resultData.isNullOrEmpty()) {
            return
        }
        try {
            // A missing phone key also ends early through the next check. Malformed JSON or a
            // failed cast throws and is only logged by the catch below.
            val phone = JSONObject(resultData).optString("phone")
            if (phone.isNullOrEmpty()) {
                return
            }
            (callback as LoginCallbackImpl).listener.activity.updatePhoneNumber(phone)
            ToastUtils.show(
                R.string.word_verify_confirm,
                false
            )
        } catch (e: Exception) {
            MDLog.printErrStackTrace("login", e)
        }
    }

    override fun doInBackground(params: Any?): Any? {
        return LoginApi.instance.bindMobile(account)
    }

    override fun onError(e: Exception) {
        val logMessage = "onTaskError: ${e.message}"
        try {
            ImLogger.debug(
                "login", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, logMessage
            )
        } catch (ex: Exception) {
            println("logd:${ex.message}")
        }
        (callback as LoginCallbackImpl).listener.activity.updatePhoneNumber("")

    }
}
