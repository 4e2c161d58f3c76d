/*
 * Handles the result of a Firebase ID token request. A failed task shows and logs its error
 * message, or a fallback string when it has none, and then stops.
 */
package account.login.country

import android.widget.Toast
import app.account.R
import app.log2.AppLog
import common.util.DisplayUtils
import base.util.ToastUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult

class FirebaseLoginCallback(private val loginFragment: LoginFragment) : OnCompleteListener<GetTokenResult> {
    override fun onComplete(task: Task<GetTokenResult>) {
        if (!task.isSuccessful()) {
            val msg = task.exception?.message ?: DisplayUtils.getString(R.string.cellphone_login_unknown_response_type)
            ToastUtils.show(msg, Toast.LENGTH_SHORT, false)
            AppLog.getInstance().append("firebase登录返回失败1：" + msg)
            return
        }
        val token = task.result?.token
        // The log masks any non-empty token as "***"; only a null or empty token is written as it
        // is.
        AppLog.getInstance().append("firebase登录返回的token为：" + (if (token.isNullOrEmpty()) token else "***"))
        // A non-empty token is sent to the view model login as the cellphone type; otherwise a
        // generic unknown-response toast is shown and nothing is sent.
        if (!token.isNullOrEmpty()) {
            loginFragment.loginViewModel?.login(LoginType.cellphoneType, token)
            return
        }
        ToastUtils.show(DisplayUtils.getString(R.string.cellphone_login_unknown_response_type), Toast.LENGTH_SHORT, false)
    }
}
