/*
 * Counterpart of CameraDeniedCallback for a denial that carries a name. It ignores the permission
 * name and shows the same camera-refused toast.
 */
package app.chat.list

import app.base.kit.callback.StringCallback
import base.util.ToastUtils
import sg.olaa.chat.R

class CameraDeniedWithNameCallback : StringCallback() {
   override fun call(name: String?) {
      ToastUtils.show(R.string.tip_camera_refuse, false)
   }
}
