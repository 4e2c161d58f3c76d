/*
 * Handles the choice made in the photo-source dialog on the cheat report screen. A local photo
 * goes straight to the activity's image picker. Taking a photo first needs the CAMERA permission.
 * The permission request carries three outcomes: granted opens the camera through
 * CheatCameraGrantedAction, denied does nothing, and refused shows a toast. Video is not handled.
 */
package app.chat.im.report

import android.Manifest
import androidx.fragment.app.Fragment
import app.dragsort.MediaPickerReceiver
import common.permission.PermissionRequest as Permissions
import com.zenrodor.colombo.im.view.ReportCheatActivity
import e.n.b.d.dialog.PhotoActionDialog

class CheatPhotoSourceListener(val activity: ReportCheatActivity) : PhotoActionDialog.PhotoActionListener {
    override fun onLocalPhotoSelected() {
        activity.imageSelector.openImagePicker(false)
    }

    override fun onTakePhotoSelected() {
        val currentActivity: ReportCheatActivity? = activity
        val request = if (currentActivity != null) {
            Permissions(currentActivity, arrayOf(Manifest.permission.CAMERA))
        } else {
            Permissions(null as Fragment?, arrayOf(Manifest.permission.CAMERA))
        }
        // The callbacks are attached before request and requestPermission are called, so they are
        // already in place when a result arrives.
        request.onGranted = CheatCameraGrantedAction(this)
        request.onDenied = EmptyPermissionCallback()
        request.onRefused = CameraRefusedAction()
        // Request code 100 is passed as given, then the request is handed to the activity.
        request.request(100)
        currentActivity?.requestPermission(request)
    }

    /**
     * Deliberately empty: choosing video does nothing on this screen.
     */
    override fun onTakeVideoSelected() {}
}
