/*
 * Radio action that posts a new LogoutEvent to the default EventBus on every run, ignoring its
 * parameter and always returning true.
 */
package app.action

import app.event.LogoutEvent
import org.greenrobot.eventbus.EventBus
import radio.RadioAction
import radio.RadioParam

/**
 * 跳转到相册
 */
class GotoGalleryAction : RadioAction() {

    override fun run(param: RadioParam): Boolean {
        EventBus.getDefault().post(LogoutEvent())
        return true
    }

    override fun getActionName(): String = "action_goto_gallery"
}
