/*
 * Background task behind LoginViewModel.requestCode. It asks LoginApi.sendSms for a code for the
 * phone number and country code and reports the outcome to the view model. Errors show their
 * message as a toast and post false to codeSent.
 */
package app.login.phone

import android.widget.Toast
import framework.task.BackgroundTaskHelper
import base.util.ToastUtils
import app.login.api.LoginApi
import com.galravan.mdlog.MDLog
import org.json.JSONObject

class SendPhoneCodeTask(val loginViewModel: LoginViewModel, val phoneNumber: String, val countryCode: String) : BackgroundTaskHelper.Task() {

    override fun onError(e: Exception) {
        MDLog.d("login", "onTaskError: ${e.message}", null)
        ToastUtils.show(e.message, Toast.LENGTH_SHORT, false)
        loginViewModel.codeSent.setValue(false)
    }

    override fun doInBackground(obj: Any?): Any? = LoginApi.instance.sendSms(phoneNumber, countryCode)

    override fun onSuccess(result: Any?) {
        val response = result as String?
        MDLog.d("login", "onTaskSuccess: $response", null)
        // messageId is posted before codeSent, so codeSent observers can already read it; a null
        // or malformed response throws and posts false.
        try {
            val data = JSONObject(response)
            loginViewModel.messageId.setValue(data.optString("messageId"))
            loginViewModel.codeSent.setValue(true)
        } catch (e: Exception) {
            MDLog.printErrStackTrace("login", e)
            loginViewModel.codeSent.setValue(false)
        }
    }


}
