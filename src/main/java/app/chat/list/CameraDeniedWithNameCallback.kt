package app.chat.list

import app.framework.permission.NamedCallback
import base.util.ToastUtils
import sg.olaa.chat.R

class CameraDeniedWithNameCallback : NamedCallback() {
   /**
    * Shows the camera refusal tip and ignores the permission name.
    */
   override fun call(name: String?) {
      ToastUtils.show(R.string.tip_camera_refuse, false)
   }
}
