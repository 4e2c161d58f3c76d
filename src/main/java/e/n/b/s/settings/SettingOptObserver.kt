/*
 * Handles the result of the update-setting mutation for one boolean key. On success it stores the
 * value in UserPreferences and posts a SettingOpt marked successful to the view model's settingOpt
 * LiveData. On failure it logs the error code and message and posts the same key and value marked
 * unsuccessful. Observers therefore learn the outcome either way, and they get the requested value
 * in both cases.
 */
package e.n.b.s.settings

import android.os.Looper
import android.os.Process
import com.zenrodor.framework.domain.SettingOpt
import app.graphql.UpdateUserSettingMutation
import app.net.error.ApiCallback
import prefs.user.UserPreferences
import app.log.ImLogger

class SettingOptObserver(
    private val viewModel: SettingsViewModel,
    private val key: String,
    private val value: Boolean
) :
    ApiCallback<UpdateUserSettingMutation.Data>() {
    override fun onSuccess(data: UpdateUserSettingMutation.Data) {


        //本地缓存
        UserPreferences.putUserBoolean(key, value);

        var settingOpt = SettingOpt(key, value, true)

        viewModel.settingOpt.setValue(settingOpt)
    }

    override fun onFailure(errorCode: Int, message: String?) {
        val logMessage = "errorCode: $errorCode, message: $message"
        try {
            ImLogger.error(
                "ChatHttp", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, logMessage
            )
        } catch (ex: Exception) {
            println("loge:${ex.message}")
        }
        var settingOpt = SettingOpt(key, value, false)

        viewModel.settingOpt.setValue(settingOpt)
    }
}
