/*
 * Shows the camera-refused tip as a toast when the camera and storage permission request reports a
 * denial.
 */
package app.chat.list

import app.base.kit.callback.VoidCallback
import base.util.ToastUtils
import sg.olaa.chat.R

class CameraDeniedCallback : VoidCallback() {
   override fun call() {
      ToastUtils.show(R.string.tip_camera_refuse, false)
   }
}
