/*
 * Receives the Facebook SDK login outcome and passes it on to the login fragment. A success goes
 * ahead only if neither the birthday nor the gender permission was just denied; the access token
 * then goes to the view model login as the Facebook type. A denied permission, a cancel and an
 * error each report a failure to the fragment with a reason and append a line to AppLog. A cancel
 * or an error also shows a toast.
 */
package account.login.country

import android.widget.Toast
import app.account.R
import app.log2.AppLog
import common.util.DisplayUtils
import base.util.ToastUtils
import com.galravan.mdlog.MDLog
import com.facebook.AccessToken
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookLoginCallback(val loginFragment: LoginFragment) :
        FacebookCallback<LoginResult> {
    override fun onSuccess(loginResult: LoginResult) {
        val accessToken = loginResult.accessToken;
        MDLog.d(
                "FacebookLogin",
                "onSuccess(): ",
                null
        )
        // Either denied permission stops the login here, so the token is never sent on and the
        // permission dialog is shown instead.
        if (loginResult.recentlyDeniedPermissions.contains("user_birthday")
                || loginResult.recentlyDeniedPermissions.contains("user_gender")
        ) {
            //未授权，提示用户重新授权
            loginFragment.reportLoginFailure("facebook", "permission");
            AppLog.getInstance().append("facebook登录失败：权限没给全");
            loginFragment.showPermissionDeniedDialog()
        } else {
            loginFragment.logOlaaTask();
            AppLog.getInstance().append("facebook登录返回成功");
            loginFragment.loginViewModel?.login(LoginType.facebookType, accessToken.token)
        }
    }

    override fun onCancel() {
        MDLog.d("FacebookLogin", "onCancel(): ", null)
        ToastUtils.show(DisplayUtils.getString(R.string.login_fail), Toast.LENGTH_SHORT, false);
        loginFragment.reportLoginFailure("facebook", "cancel");
        AppLog.getInstance().append("用户取消了facebook登录");
    }

    override fun onError(exception: FacebookException) {
        loginFragment.reportLoginFailure("facebook", exception.toString());
        MDLog.d("FacebookLogin", "onError(): " + exception.toString(), null)
        ToastUtils.show(exception.toString(), Toast.LENGTH_SHORT, false)
        // An authorization error while a current token is still held logs out of the SDK, so the
        // next attempt does not reuse that token.
        if (exception is FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
        }
        AppLog.getInstance().append("facebook登录失败：" + exception.toString());
    }
}
