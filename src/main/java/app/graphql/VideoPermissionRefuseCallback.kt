/*
 * When video permissions are refused, shows the same tip_camera_refuse toast that is used when
 * camera permission is refused.
 */
package app.graphql

import base.util.ToastUtils
import app.base.kit.callback.VoidCallback as PermissionAction
import sg.olaa.chat.R

class VideoPermissionRefuseCallback : PermissionAction() {
    override fun call() {
        ToastUtils.show(R.string.tip_camera_refuse, false)
    }
}
