/*
 * When camera permission is refused, shows the tip_camera_refuse string as a toast;
 * MediaPickerListener sets it as onRefused for photo requests.
 */
package app.graphql

import base.util.ToastUtils
import app.base.kit.callback.VoidCallback as PermissionAction
import sg.olaa.chat.R

class CameraPermissionRefuseCallback : PermissionAction() {
    override fun call() {
        ToastUtils.show(R.string.tip_camera_refuse, false)
    }
}
