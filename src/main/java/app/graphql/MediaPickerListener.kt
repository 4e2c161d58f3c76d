/*
 * Reacts to the choices made in PhotoActionDialog on the feed publish screen. Picking local photos
 * goes straight to the photo selector's adapter, while taking a photo or a video first requests
 * runtime permissions. For each request it builds a PermissionHelper and wires in granted, denied
 * and refused callbacks from this package. It then starts the request with its own request code
 * and hands the helper to FeedPublishActivity.setPermissionHelper together with the activity.
 */
package app.graphql

import android.Manifest
import androidx.fragment.app.Fragment
import e.n.b.d.dialog.PhotoActionDialog
import common.permission.PermissionRequest as PermissionHelper
import com.zenrodor.colombo.FeedPublishActivity

class MediaPickerListener(val owner: FeedPublishActivity.PhotoSelector) :
    PhotoActionDialog.PhotoActionListener {

    override fun onLocalPhotoSelected() {
        // With nothing selected yet, the multi picker opens; once images are selected,
        // openImagePicker(false) is used instead.
        if (owner.selectedImages.isEmpty()) {
            owner.adapter.openMultiPicker()
        } else {
            owner.adapter.openImagePicker(false)
        }
    }

    override fun onTakePhotoSelected() {
        // let runs even when activity is null; in that case the helper is built from a null
        // Fragment instead of the activity.
        owner.activity.let { activity ->
            val permissionHelper = if (activity != null) {
                PermissionHelper(activity, arrayOf(Manifest.permission.CAMERA))
            } else {
                PermissionHelper(null as Fragment?, arrayOf(Manifest.permission.CAMERA))
            }.apply {
                onGranted = CameraPermissionGrantedCallback(owner)
                deniedCallback = CameraPermissionDeniedCallback()
                onRefused = CameraPermissionRefuseCallback()
            }
            // request code of the camera permission request
            permissionHelper.request(100)
            // The helper is registered after request has been called, with the same activity
            // value, null included.
            FeedPublishActivity.setPermissionHelper(activity, permissionHelper)
        }
    }

    override fun onTakeVideoSelected() {
        owner.activity.let { activity ->
        val permissionHelper = if (activity != null) {
                // Video recording asks for camera, audio recording and external storage write
                // permissions together in one request.
                PermissionHelper(activity, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ))
            } else {
                PermissionHelper(null as Fragment?, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ))
            }.apply {
                // This granted callback receives the listener rather than the photo selector, and
                // it reaches the activity through owner.owner.
                onGranted = VideoPermissionGrantedCallback(this@MediaPickerListener)
                deniedCallback = VideoPermissionDeniedCallback()
                onRefused = VideoPermissionRefuseCallback()
            }
            // request code of the video recording permission request
            permissionHelper.request(102)
            FeedPublishActivity.setPermissionHelper(activity, permissionHelper)
        }
    }
}
