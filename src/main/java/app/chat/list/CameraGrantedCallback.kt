package app.chat.list

import app.framework.permission.SimpleCallback

class CameraGrantedCallback(
   val callback: CameraStoragePermissionClickListener,
   ) : SimpleCallback() {
   /**
    * Opens the camera only while the activity is not finishing.
    */
   override fun call() {
      if (callback.chatActivity != null
            && !callback.chatActivity.isFinishing) {
         callback.chatActivity.imageSelector.openCamera()
      }
   }
}
