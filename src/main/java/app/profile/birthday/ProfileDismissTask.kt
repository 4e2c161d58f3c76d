/*
 * Callback that dismisses the activity's image selector when called.
 */
package app.profile.birthday

import com.zenrodor.colombo.user.view.EditProfileActivity
import app.base.kit.callback.VoidCallback as BaseTask

class ProfileDismissTask(var activity: EditProfileActivity) : BaseTask() {

    override fun call() {
        activity.imageSelector.dismiss()
    }
}
