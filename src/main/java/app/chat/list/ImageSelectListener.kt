/*
 * Sends a picked image path as a message through the chat view model, ignoring a null path.
 */
package app.chat.list

import android.util.Log
import app.dragsort.MediaPickerReceiver
import com.zenrodor.colombo.chat.view.ChatActivity

class ImageSelectListener(private val activity: ChatActivity) : MediaPickerReceiver.ImageSelectListener {
  override fun onImageSelect(path: String?) {
    Log.i("jdoe", "initImageSelector $path")
    if (path != null) {
      // This uses sendPathMessage, while TakePhotoListener uses sendFilePathMessage.
      activity.chatViewModel.sendPathMessage(path)
    }
  }
}
