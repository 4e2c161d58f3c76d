package app.chat.list

import app.framework.permission.SimpleCallback

class StorageGrantedCallback(
   val callback: StoragePermissionClickListener,
   ) : SimpleCallback() {
   /**
    * Opens the gallery only while the activity is not finishing.
    */
   override fun call() {
      if (callback.chatActivity != null
            && !callback.chatActivity.isFinishing) {
         callback.chatActivity.imageSelector.openGallery()
      }
   }
}
