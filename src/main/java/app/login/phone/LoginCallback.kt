/*
 * Failure handler for a phone login. It always posts false to loginSuccess, then either publishes
 * an ActivateResult for business error 20008 or shows the error message as a toast.
 */
package app.login.phone

import android.widget.Toast
import base.util.ToastUtils
import app.login.activate.ActivateResult
import app.login.api.LoginManager2 as AccountRepository
import com.zenrodor.framework.http.BusinessException

class LoginCallback(val viewModel: PhoneLoginViewModel, val authType: String, val code: String) : AccountRepository.LoginListener {

    override fun onError(e: Exception) {
        viewModel.loginSuccess.setValue(false)
        val businessException = e as? BusinessException
        // Other business codes and non-business exceptions fall through to the toast.
        if (businessException != null && businessException.errorCode == 20008) {
            viewModel.verifyResult.setValue(ActivateResult(20008, authType, code))
        } else {
            ToastUtils.show(e.message, Toast.LENGTH_SHORT, false)
        }
    }
}
