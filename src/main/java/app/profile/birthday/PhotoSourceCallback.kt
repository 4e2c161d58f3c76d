/*
 * Reacts to the choice made in the photo-source dialog for AddAvatarFragment. Gallery opens the
 * image picker directly, and the video option does nothing. Camera first requests the CAMERA
 * permission, with granted, denied and refused callbacks, and keeps the request on the fragment.
 */
package app.profile.birthday

import android.Manifest
import e.n.b.d.dialog.PhotoActionDialog
import common.permission.PermissionRequest

class PhotoSourceCallback(val owner: AddAvatarFragment) : PhotoActionDialog.PhotoActionListener {
    override fun onTakeVideoSelected() {
    }

    override fun onTakePhotoSelected() {
        val permissionHelper = PermissionRequest(owner,
                arrayOf(Manifest.permission.CAMERA))
        permissionHelper.onGranted = CameraPermissionGrantedCallback(this)

        permissionHelper.onDenied = CameraPermissionDeniedHandler()

        permissionHelper.onRefused = CameraRefusedTipTask()
        permissionHelper.ask(3464)
        owner.permissionHelper = permissionHelper
    }

    override fun onLocalPhotoSelected() {
        owner.imageSelector.openImagePicker()
    }
}
