package lib.social.client.profile.check

import android.app.Activity
import app.account.AccountManager
import app.login.model.LoginModelStub
import app.user.fetch.UserFetcher
import com.zenrodor.framework.domain.User
import org.greenrobot.eventbus.EventBus

/**
 * A signed-in user without a birthday has not finished the profile: AppEventReceiver opens AddProfileActivity.
 * A profile not loaded yet is loaded first.
 */
object ProfileChecker : UserFetcher.UserLoadCallback {
    @JvmStatic
    fun check(activity: Activity) {
        val user = AccountManager.getInstance().user
        if (user == null) {
            AccountManager.getInstance().userId?.let { UserFetcher.loadUserWithPolicy(it, this, 1) }
        } else {
            check(user)
        }
    }

    override fun onSuccess(user: User, fromCache: Boolean) {
        AccountManager.getInstance().user = user
        check(user)
    }

    private fun check(user: User) {
        if (user.birthday.isNullOrEmpty()) {
            EventBus.getDefault().post(LoginModelStub())
        }
    }

    override fun onFailure(errorCode: Int, message: String?) {
    }
}
