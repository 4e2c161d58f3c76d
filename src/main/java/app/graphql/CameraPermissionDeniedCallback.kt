/*
 * Callback for a denied camera permission; its call ignores the permission name and does nothing.
 */
package app.graphql

import app.base.kit.callback.StringCallback as PermissionStringAction

class CameraPermissionDeniedCallback : PermissionStringAction() {

    override fun call(permission: String?) {
    }
}
