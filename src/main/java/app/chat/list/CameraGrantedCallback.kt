/*
 * Once camera and storage are granted, opens the camera through the chat activity's image
 * selector, unless that activity is already finishing.
 */
package app.chat.list

import app.base.kit.callback.VoidCallback

class CameraGrantedCallback(
   val callback: CameraStoragePermissionClickListener,
   ) : VoidCallback() {
   override fun call() {
      if (callback.chatActivity != null
            && !callback.chatActivity.isFinishing) {
         callback.chatActivity.imageSelector.openCamera()
      }
   }
}
