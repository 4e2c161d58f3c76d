/*
 * When camera permission is granted, opens the camera through the photo selector's adapter;
 * MediaPickerListener installs it as onGranted.
 */
package app.graphql

import app.base.kit.callback.VoidCallback as PermissionAction
import com.zenrodor.colombo.FeedPublishActivity

class CameraPermissionGrantedCallback(
    val owner: FeedPublishActivity.PhotoSelector
) : PermissionAction() {

    override fun call() {
        owner.adapter.openCamera()
    }
}
