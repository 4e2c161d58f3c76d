/*
 * Counterpart of StorageDeniedCallback for a denial that carries a name. It ignores the permission
 * name and shows the same storage tip toast.
 */
package app.chat.list

import app.base.kit.callback.StringCallback
import base.util.ToastUtils
import sg.olaa.chat.R

class StorageDeniedWithNameCallback : StringCallback() {
   override fun call(name: String?) {
      ToastUtils.show(R.string.tip_record_audio_sdcard, false)
   }
}
