/*
 * Sends a captured photo path through chatViewModel.sendFilePathMessage; a null path makes the
 * method return early and send nothing.
 */
package app.chat.list

import android.util.Log
import app.dragsort.MediaPickerReceiver
import com.zenrodor.colombo.chat.view.ChatActivity

class TakePhotoListener(private val activity: ChatActivity) : MediaPickerReceiver.TakePhotoListener {
  override fun onTakePhoto(path: String?) {
    Log.i("jdoe", "setTakePhotoListener $path")
    activity.chatViewModel.sendFilePathMessage(path ?: return)
  }
}
