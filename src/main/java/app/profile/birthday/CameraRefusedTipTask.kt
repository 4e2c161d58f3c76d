/*
 * Permission callback that shows the camera-refused tip as a toast.
 */
package app.profile.birthday

import app.base.kit.callback.VoidCallback as PermissionCallback
import base.util.ToastUtils
import sg.olaa.chat.R

class CameraRefusedTipTask: PermissionCallback() {
    override fun call() {
        ToastUtils.show(R.string.tip_camera_refuse, false)
    }
}
