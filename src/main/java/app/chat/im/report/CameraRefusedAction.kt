/*
 * Callback that shows the same camera-refused tip as a toast. CheatPhotoSourceListener uses it as
 * the handler for a refused camera permission.
 */
package app.chat.im.report

import app.base.kit.callback.VoidCallback
import base.util.ToastUtils
import sg.olaa.chat.R

class CameraRefusedAction : VoidCallback() {
    override fun call() {
        ToastUtils.show(R.string.tip_camera_refuse, false)
    }
}
