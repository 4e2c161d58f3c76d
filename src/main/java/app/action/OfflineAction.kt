/*
 * Radio action that posts a LoginRequest built with 2 to the default EventBus, ignoring its
 * parameter and always returning true.
 */
package app.action

import app.login.model.LoginRequest
import org.greenrobot.eventbus.EventBus
import radio.RadioAction
import radio.RadioParam

/**
 * 调用下线操作的操作
 */
class OfflineAction : RadioAction() {
    override fun run(param: RadioParam): Boolean {
        EventBus.getDefault().post(LoginRequest(2))
        return true
    }

    override fun getActionName(): String = "action_offline"
}
