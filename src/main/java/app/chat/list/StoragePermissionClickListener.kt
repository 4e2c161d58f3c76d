/*
 * On click, hides the emoji panel and requests only the storage write permission. A grant opens
 * the multi-picker, and both denial paths show the storage tip toast.
 */
package app.chat.list

import android.view.View
import common.permission.PermissionRequest
import com.zenrodor.colombo.chat.view.ChatActivity

class StoragePermissionClickListener(
   val chatActivity: ChatActivity,
   ) : View.OnClickListener {
   override fun onClick(v: View?) {
      chatActivity.hideEmojiPanel()
      val request = PermissionRequest(chatActivity,
         arrayOf<String>("android.permission.WRITE_EXTERNAL_STORAGE"))
      request.grantedCallback = StorageGrantedCallback(this)
      request.deniedNameCallback = StorageDeniedWithNameCallback()
      request.deniedCallback = StorageDeniedCallback()
      // Uses request code 101, which differs from the camera listener's 100, and the request is
      // then kept on the activity.
      request.request(101)
      chatActivity.chatListDialogs = request
   }
}
