/*
 * Callback that opens the camera through SystemPushDialogActivity's mediaReceiver.
 */
package app.chat.im.report

import app.base.kit.callback.VoidCallback as Action
import com.zenrodor.colombo.im.view.SystemPushDialogActivity

class ClosePopupAction(val activity: SystemPushDialogActivity) : Action() {
    override fun call() {
        // When mediaReceiver is null, the call does nothing.
        activity.mediaReceiver?.openCamera()
    }
}
