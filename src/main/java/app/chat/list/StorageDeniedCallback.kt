/*
 * Shows the storage tip toast when the storage permission request reports a denial.
 */
package app.chat.list

import app.base.kit.callback.VoidCallback
import base.util.ToastUtils
import sg.olaa.chat.R

class StorageDeniedCallback : VoidCallback() {
   override fun call() {
      ToastUtils.show(R.string.tip_record_audio_sdcard, false)
   }
}
