/*
 * When video permissions are granted, starts VideoRecordActivity from the publish activity,
 * reached through the listener's photo selector, and passes the activity's type.
 */
package app.graphql

import app.base.kit.callback.VoidCallback as PermissionAction
import com.zenrodor.colombo.camera.view.VideoRecordActivity

class VideoPermissionGrantedCallback(val owner: MediaPickerListener) :
    PermissionAction() {
    override fun call() {
        owner.owner.activity.let { activity ->
            VideoRecordActivity.start(activity, activity.type)
        }
    }
}
