/*
 * Checks a dialog event's positive button. When its JSON action field equals action_goto_gallery,
 * it sets the screen's mode to 0 and opens the photo picker.
 */
package app.profile.birthday

import chat.im.state.DialogEvent
import com.zenrodor.colombo.user.view.EditProfileActivity
import org.json.JSONObject

class GalleryDialogRunnable(
     private val activity: EditProfileActivity,
     internal val event: DialogEvent
) : Runnable {

    override fun run() {
        val button = event.dialogData?.positiveButton
        button?.action?.let { buttonAction ->
            val action = JSONObject(buttonAction)
            if (action.optString("action") == "action_goto_gallery") {
                activity.mode = 0
                activity.showPhotoPicker()
            }
        }
    }
}
