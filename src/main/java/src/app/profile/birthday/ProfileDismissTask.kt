package app.profile.birthday

import com.zenrodor.colombo.user.view.EditProfileActivity
import com.zenrodor.framework.task.BaseTask

class ProfileDismissTask(var activity: EditProfileActivity) : BaseTask() {

    /**
     * Closes the activity's image selector when the task runs.
     */
    override fun call() {
        EditProfileActivity.getImageSelector(activity).dismiss()
    }
}
