/*
 * Runs the login request in the background and turns its JSON reply into a signed-in account.
 * doInBackground logs the parameters with the code masked and calls LoginApi.login. onTaskSuccess
 * parses the reply, adds fields to the shared analytics Bundle and logs a "login" event. It then
 * stores the token and user id through AccountManager and posts true to the callback's
 * loginSuccess. onTaskError marks the Bundle failed, logs the same event and reports the
 * exception. Both result paths cast the listener to LoginCallback.
 */
package app.login.api

import android.os.Bundle
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.attribution.AppsFlyerTracker
import app.log2.AppLog
import app.login.phone.LoginCallback
import com.galravan.mdlog.MDLog
import framework.task.BackgroundTaskHelper
import org.json.JSONObject
import prefs.user.UserPreferences

class LoginTask (
    val authType: String,
    val code: String,
    val messageId: String?,
    val phoneNum: String?,
    val activate: Boolean,
    val params: Bundle,
    val listener: LoginManager2.LoginListener
) : BackgroundTaskHelper.Task() {
    override fun doInBackground(input: Any?): Any? {
        AppLog.getInstance().append(
            StringBuilder()
            .append("开始调用自己的登录接口：")
            .append("参数：")
            .append("auth_type=")
            .append(authType)
            .append("; code=")
            .append("***")
            .append("; messageId=")
            .append(messageId)
            .append("; phoneNum=")
            .append(phoneNum)
            .append("; activate=")
            .append(activate)
            .append("; ")
            .toString())
        // onTaskSuccess casts its result to String, so it expects this response text.
        return LoginApi.instance.login(authType, code, messageId, phoneNum, activate)
    }

    override fun onTaskSuccess(result: Any?) {
        // The cast sits outside the try, so a non-String result throws here instead of reaching
        // onError.
        val dataJson = result as String
        MDLog.d("login", "onTaskSuccess")
        AppLog.getInstance().append("登录接口返回成功")
        try {
            val json = JSONObject(dataJson)
            val token = json.optString("token")
            val userId = json.optString("user_id")
            val pushAlias = json.optString("push_alias")
            val userStatus = json.optString("user_status")
            // optBoolean yields false when "is_signup" is missing, so is_new becomes "0".
            val isNew = json.optBoolean("is_signup")
            if (isNew) {
                params.putString("is_new", "1")
            } else {
                params.putString("is_new", "0")
            }
            val sms_type = json.optString("sms_type")

            // Attribution tracking is enabled only for a new signup and disabled for a returning
            // user.
            AppsFlyerTracker.setEnabled(isNew)

            val gender = json.optString("gender")
            // Without a token or user id nothing is stored or posted; onError is called and it
            // returns.
            if (token.isNullOrEmpty() || userId.isNullOrEmpty()) {
                (listener as LoginCallback).onError(Exception("login response lacks token or user_id"))
                return
            }
            // optString returns an empty string for a missing field, so a reply without gender
            // keeps the previously stored value.
            if (gender.isNotEmpty()) {
                UserPreferences.putGlobalString("user_gender", gender)
            }
            params.putString("status", "suc")

            if (sms_type.isNotEmpty()) {
                params.putString("service", sms_type)
            }

            // The same user id becomes both the "olla_id" user property and the analytics user id.
            AnalyticsTracker.analytics?.setUserProperty("olla_id", userId)
            AnalyticsTracker.analytics?.setUserId(userId)
            val eventParams = params ?: Bundle()
            MDLog.e("FirebaseLog", "event:login params: $params")
            AnalyticsTracker.analytics?.logEvent("login", eventParams)

            // The account is stored before loginSuccess is posted, so the success signal follows
            // onLogin. An exception from either step is caught below and reported through onError.
            AccountManager.getInstance().onLogin(userId, token, authType, pushAlias, userStatus)
            (listener as LoginCallback).viewModel.loginSuccess.postValue(true)
        }catch (e: Exception) {
            MDLog.printErrStackTrace("login", e)
            (listener as LoginCallback).onError(e)
        }

    }

    override fun onTaskError(e: Exception) {
        MDLog.d("login", "onTaskError: ${e.message}")
        AppLog.getInstance().append("登录接口返回失败：${e.message}")
        // e.message may be null, in which case "reason" is stored as null in the Bundle.
        params.putString("status", "fail")
        params.putString("reason", e.message)
        val eventParams = params ?: Bundle()
        MDLog.e("FirebaseLog", "event:login params: $params")
        AnalyticsTracker.analytics?.logEvent("login", eventParams)

        (listener as LoginCallback).onError(e)
    }
}
