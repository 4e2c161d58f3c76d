/*
 * Handles the get-user-setting query result. It copies the four push and visibility flags into a
 * new UserSetting, stores each flag under a fixed preference key, and posts the object to the view
 * model's userSetting LiveData. On failure it only logs the error code and message, so userSetting
 * keeps whatever value it held before.
 */
package e.n.b.s.settings

import android.os.Looper
import android.os.Process
import com.zenrodor.framework.domain.UserSetting
import app.graphql.GetUserSettingQuery
import app.net.error.ApiCallback
import prefs.user.UserPreferences
import app.log.ImLogger

class UserSettingObserver(private val viewModel: SettingsViewModel) :
    ApiCallback<GetUserSettingQuery.GetUserSettingData>() {
    override fun onSuccess(data: GetUserSettingQuery.GetUserSettingData) {
        val userSetting = UserSetting()
        // When userSettings is null, nothing is cached or posted, so observers see no change, just
        // as on failure.
        data.userSettings?.let {
            userSetting.greetingPushEnabled = it.greetingPushEnabled
            userSetting.messagePushEnabled = it.messagePushEnabled
            userSetting.systemPushEnabled = it.systemPushEnabled
            userSetting.nearbyVisibility = it.nearbyVisibility

            //本地缓存
            UserPreferences.putUserBoolean("messagePushEnabled", userSetting.messagePushEnabled)
            UserPreferences.putUserBoolean("greetingPushEnabled", userSetting.greetingPushEnabled)
            UserPreferences.putUserBoolean("systemPushEnabled", userSetting.systemPushEnabled)
            UserPreferences.putUserBoolean("nearbyVisibility", userSetting.nearbyVisibility)

            viewModel.userSetting.setValue(userSetting)
        }
    }

    override fun onFailure(errorCode: Int, message: String?) {
        val logMessage = "errorCode: $errorCode message: $message"
        // A failure inside the logger is caught and printed, so it cannot escape the callback.
        try {
            ImLogger.error(
                "usersetting", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, logMessage
            )
        } catch (ex: Exception) {
            println("loge:${ex.message}")
        }
    }
}
