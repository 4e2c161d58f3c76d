/*
 * Reacts to the result of saving profile edits: a null or non-zero value shows a success toast,
 * posts a UserIdHolder event when a current user exists, and closes the activity; 0 does nothing.
 */
package app.profile.birthday

import androidx.lifecycle.Observer
import com.zenrodor.colombo.user.view.EditProfileActivity
import base.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import app.user.model.UserIdHolder
import sg.olaa.chat.R

class EditProfileCommitObserver(private val activity: EditProfileActivity): Observer<Int?>{
    override fun onChanged(t: Int?) {
        if (t == null || t != 0) {
            ToastUtils.show(R.string.edit_commit_success, false)
            activity.currentUser?.let {
                EventBus.getDefault().post(UserIdHolder(it.id))
            }
            activity.finish()
        }
    }
}
