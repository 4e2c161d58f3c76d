/*
 * Once camera permission is granted, opens the camera through AddAvatarFragment's image selector,
 * unless that fragment's activity is gone or finishing.
 */
package app.profile.birthday

import app.base.kit.callback.VoidCallback as PermissionCallback

class CameraPermissionGrantedCallback(val owner: PhotoSourceCallback): PermissionCallback() {
    override fun call() {
        if (owner.owner.activity != null && !owner.owner.activity!!.isFinishing) {
            owner.owner.imageSelector.openCamera()
        }
    }
}
