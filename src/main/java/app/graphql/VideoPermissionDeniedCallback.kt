package app.graphql

import app.framework.base.permission.PermissionStringAction

/**
 * A denied video permission is ignored; only a refusal shows a toast.
 */
class VideoPermissionDeniedCallback : PermissionStringAction() {
    override fun call(permission: String?) {
    }
}
