/*
 * Permission-denied callback whose call ignores the permission and does nothing.
 */
package app.profile.birthday

import app.base.kit.callback.StringCallback as PermissionDeniedCallback

class CameraPermissionDeniedHandler: PermissionDeniedCallback() {
    override fun call(permission: String?) {
    }
}
