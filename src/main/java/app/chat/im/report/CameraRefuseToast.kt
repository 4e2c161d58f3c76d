/*
 * Shows the camera-refused tip as a toast when invoked as a callback; it has no state and ignores
 * any arguments.
 */
package app.chat.im.report

import app.base.kit.callback.VoidCallback
import base.util.ToastUtils
import sg.olaa.chat.R

class CameraRefuseToast : VoidCallback() {
    override fun call() {
        ToastUtils.show(R.string.tip_camera_refuse, false)
    }
}
