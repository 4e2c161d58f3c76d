package app.profile.birthday

import android.widget.Toast
import androidx.lifecycle.Observer
import app.account.AccountManager
import app.user.model.UserIdHolder
import common.util.DisplayUtils
import org.greenrobot.eventbus.EventBus
import base.util.ToastUtils
import sg.olaa.chat.R

class CommitResultObserver(val owner: AddAvatarFragment) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        // 1 persists the current auth session, has the Me tab reload the user and closes the
        // onboarding activity. 0 shows the error toast. Null or any other code does nothing.
        when (data as Int?) {
            1 -> {
                ToastUtils.show(DisplayUtils.getString(R.string.add_profile_commit_success), Toast.LENGTH_SHORT, false)
                val account = AccountManager.getInstance()
                val session = account.authType
                if (session != null) {
                    account.saveSession(session)
                }
                // the Me tab below shows the saved profile
                account.userId?.let { EventBus.getDefault().post(UserIdHolder(it)) }
                owner.activity?.finish()
            }
            0 -> {
                ToastUtils.show(DisplayUtils.getString(R.string.add_profile_upload_photo_error), Toast.LENGTH_SHORT, false)
            }
            else    -> {
            }
        }
    }
}
