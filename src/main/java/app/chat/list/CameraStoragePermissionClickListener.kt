/*
 * On click, hides the emoji panel and asks for camera and storage permissions. The granted,
 * named-denied and denied callbacks are attached before request(100) is called, so each one is in
 * place when the result arrives.
 */
package app.chat.list

import android.view.View
import common.permission.PermissionRequest
import com.zenrodor.colombo.chat.view.ChatActivity

class CameraStoragePermissionClickListener(
   val chatActivity: ChatActivity,
   ) : View.OnClickListener {
   override fun onClick(v: View?) {
      chatActivity.hideEmojiPanel()
      val request = PermissionRequest(chatActivity,
         arrayOf<String>("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"))
      request.grantedCallback =
         CameraGrantedCallback(this)
      request.deniedNameCallback =
         CameraDeniedWithNameCallback()
      request.deniedCallback =
         CameraDeniedCallback()
      // Request code 100; StoragePermissionClickListener uses 101 for its storage-only request.
      request.request(100)
      chatActivity.chatListDialogs = request
   }
}
