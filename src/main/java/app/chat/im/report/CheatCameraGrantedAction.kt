package app.chat.im.report

import app.base.kit.callback.VoidCallback as Action

/**
 * Holder is used only to reach its activity, so the camera opens through that activity's
 * imageSelector.
 */
class CheatCameraGrantedAction(val holder: CheatPhotoSourceListener) : Action() {
    override fun call() {
        holder.activity.imageSelector.openCamera()
    }
}
