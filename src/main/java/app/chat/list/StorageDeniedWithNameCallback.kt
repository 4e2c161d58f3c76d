package app.chat.list

import app.framework.permission.NamedCallback
import base.util.ToastUtils
import sg.olaa.chat.R

class StorageDeniedWithNameCallback : NamedCallback() {
   /**
    * Shows the same storage tip as StorageDeniedCallback and ignores the name.
    */
   override fun call(name: String?) {
      ToastUtils.show(R.string.tip_record_audio_sdcard, false)
   }
}
