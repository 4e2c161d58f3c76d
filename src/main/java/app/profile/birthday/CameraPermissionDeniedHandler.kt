package app.profile.birthday

import app.framework.util.permission.PathAction as PermissionDeniedCallback

class CameraPermissionDeniedHandler: PermissionDeniedCallback() {
    /**
     * Denial shows nothing here. The refused case shows CameraRefusedTipTask's tip instead.
     */
    override fun call(permission: String?) {
    }
}
