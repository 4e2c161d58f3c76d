/*
 * Background task behind LoginViewModel.login. It calls LoginApi.resendSms with the code, phone
 * number and country code and turns the outcome into LiveData updates on the view model. Errors
 * show their message as a toast and post false to loginSuccess.
 */
package app.login.phone

import android.widget.Toast
import framework.task.BackgroundTaskHelper
import base.util.ToastUtils
import app.login.api.LoginApi
import com.galravan.mdlog.MDLog
import org.json.JSONObject

class PhoneLoginTask(val loginViewModel: LoginViewModel, val code: String?, val phoneNumber: String, val countryCode: String) : BackgroundTaskHelper.Task() {

    override fun onError(e: Exception) {
        MDLog.d("login", "onTaskError: ${e.message}", null)
        ToastUtils.show(e.message, Toast.LENGTH_SHORT, false)
        loginViewModel.loginSuccess.setValue(false)
    }

    override fun doInBackground(obj: Any?): Any? = LoginApi.instance.resendSms(code, phoneNumber, countryCode)


    override fun onSuccess(result: Any?) {
        val response = result as String?
        MDLog.d("login", "onTaskSuccess: $response", null)
        // A null or malformed response makes JSONObject throw and counts as failure; a missing
        // messageId key does not.
        try {
            val data = JSONObject(response)
            loginViewModel.messageId.setValue(data.optString("messageId"))
            loginViewModel.loginSuccess.setValue(true)
        } catch (e: Exception) {
            MDLog.printErrStackTrace("login", e)
            loginViewModel.loginSuccess.setValue(false)
        }
    }


}
