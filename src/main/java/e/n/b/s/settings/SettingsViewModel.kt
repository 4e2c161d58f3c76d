/*
 * Exposes user settings and the outcomes of per-setting updates as LiveData. loadUserSetting sends
 * a get-user-setting query through the shared Apollo client, and UserSettingObserver fills
 * userSetting from the response. updateSetting sends a mutation carrying one key with its value,
 * and SettingOptObserver posts the result to settingOpt. Both requests go through the same a_2.a
 * call, with the observer and BackgroundExecutor's executor wrapped in h_2.
 */
package e.n.b.s.settings

import androidx.lifecycle.MutableLiveData
import com.zenrodor.framework.domain.SettingOpt
import com.zenrodor.framework.domain.UserSetting
import e.b.a.c.a_2
import e.b.a.h_2
import common.thread.BackgroundExecutor
import app.graphql.GetUserSettingQuery
import app.graphql.UpdateUserSettingMutation
import app.data.model.SettingInfo
import e.n.c.cement.viewmodel.BaseViewModel
import e.n.c.network.ApolloClientUtils

class SettingsViewModel() : BaseViewModel() {
    val userSetting: MutableLiveData<UserSetting> = MutableLiveData()
    val settingOpt: MutableLiveData<SettingOpt> = MutableLiveData()

    fun release() {
    }

    fun loadUserSetting() {
        ApolloClientUtils.getInstance().apolloClient.a<GetUserSettingQuery.GetUserSettingData>(GetUserSettingQuery.builder().build())
            .a(a_2.a)
            .a(
                h_2(
                    UserSettingObserver(this), BackgroundExecutor.getExecutor()
                )
            )
    }

    fun updateSetting(key: String, value: Boolean) {
        // The boolean travels as the text "true" or "false" in the setting input, not as a boolean
        // field.
        ApolloClientUtils.getInstance().apolloClient.a<UpdateUserSettingMutation.Data>(
            UpdateUserSettingMutation.builder()
                .settingInput(
                    SettingInfo.builder()
                        .key(key)
                        .value(value.toString())
                        .build()
                )
                .build()
        )
            .a(a_2.a)
            .a(
                h_2(
                    SettingOptObserver(this, key, value), BackgroundExecutor.getExecutor()
                )
            )
    }
}
