/*
 * Once storage is granted, opens the multi-image picker through the chat activity's image
 * selector, unless that activity is already finishing.
 */
package app.chat.list

import app.base.kit.callback.VoidCallback

class StorageGrantedCallback(
   val callback: StoragePermissionClickListener,
   ) : VoidCallback() {
   override fun call() {
      if (callback.chatActivity != null
            && !callback.chatActivity.isFinishing) {
         callback.chatActivity.imageSelector.openMultiPicker()
      }
   }
}
