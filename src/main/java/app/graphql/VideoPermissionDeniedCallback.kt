/*
 * Callback for denied video permissions; it ignores the permission name and does nothing.
 */
package app.graphql

import app.base.kit.callback.StringCallback as PermissionStringAction

class VideoPermissionDeniedCallback : PermissionStringAction() {
    override fun call(permission: String?) {
    }
}
