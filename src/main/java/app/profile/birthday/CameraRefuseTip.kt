/*
 * Callback that shows the camera-refused tip toast whenever it is called.
 */
package app.profile.birthday

import app.base.kit.callback.VoidCallback as BaseTask
import base.util.ToastUtils
import sg.olaa.chat.R

class CameraRefuseTip : BaseTask() {

    override fun call() {
        ToastUtils.show(R.string.tip_camera_refuse, false)
    }
}
