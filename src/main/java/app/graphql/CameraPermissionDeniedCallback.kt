package app.graphql

import app.framework.base.permission.PermissionStringAction

class CameraPermissionDeniedCallback : PermissionStringAction() {

    /**
     * A denied camera permission is ignored; a refusal shows a toast instead.
     */
    override fun call(permission: String?) {
    }
}
