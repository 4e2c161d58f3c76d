/*
 * Starts a login. It saves the auth type in global preferences and builds an analytics Bundle
 * holding the device id and a login method. It then hands a LoginTask carrying that Bundle to
 * BackgroundTaskHelper. The task later adds status fields to the same Bundle before logging it.
 */
package app.login.api

import android.os.Bundle
import android.text.TextUtils
import account.login.country.LoginType
import core.framework.util.DeviceIdProvider
import framework.task.BackgroundTaskHelper
import prefs.user.UserPreferences

class LoginManager2 : LoginService {
    fun login(authType: String, code: String, messageId: String?, phoneNum: String?, activate: Boolean, listener: LoginListener) {

        var params = Bundle()
        params.putString("device_code", DeviceIdProvider.getDeviceId())

        // Facebook maps to "facebook", and both cellphone and SMS map to "mobile". Any other auth
        // type leaves "method" unset.
        when {
            TextUtils.equals(authType, LoginType.facebookType) -> {
                params.putString("method", "facebook")
            }
            TextUtils.equals(authType, LoginType.cellphoneType) -> {
                params.putString("method", "mobile")
            }
            TextUtils.equals(authType, LoginType.smsType) -> {
                params.putString("method", "mobile")
            }
        }
        UserPreferences.putGlobalString("LoginType", authType)

        BackgroundTaskHelper
            .execute(2, hashCode(), LoginTask(authType, code, messageId, phoneNum, activate, params, listener))
    }

    /**
     * LoginTask casts this listener to LoginCallback, so callers must pass a LoginCallback or the
     * cast throws ClassCastException.
     */
    interface LoginListener {
        fun onError(e: Exception)
    }
}
