/*
 * Radio action that posts a new ReloginEvent to the default EventBus on every run, ignoring its
 * parameter and always returning true.
 */
package app.action

import app.event.ReloginEvent
import org.greenrobot.eventbus.EventBus
import radio.RadioAction
import radio.RadioParam

/**
 * 跳转到照相机
 */
class GotoCameraAction : RadioAction() {

    override fun run(param: RadioParam): Boolean {
        EventBus.getDefault().post(ReloginEvent())
        return true
    }

    override fun getActionName(): String = "action_goto_camera"
}
