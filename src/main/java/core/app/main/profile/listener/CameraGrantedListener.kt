package core.app.main.profile.listener

import app.framework.util.permission.Action
import com.zenrodor.colombo.user.view.EditProfileActivity

/**
 * Camera permission granted on the profile editor: opens the camera for a new photo.
 */
class CameraGrantedListener(private val activity: EditProfileActivity) : Action() {
    override fun call() {
        // The result may arrive while the activity is finishing; the camera is not opened then.
        if (!activity.isFinishing) {
            activity.imageSelector.openCamera()
        }
    }
}
