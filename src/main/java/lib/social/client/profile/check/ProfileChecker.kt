package lib.social.client.profile.check

import android.app.Activity
import app.account.AccountManager
import app.login.model.LoginModelStub
import org.greenrobot.eventbus.EventBus

/** A signed-in user without a birthday has not finished the profile: AppEventReceiver opens AddProfileActivity. */
object ProfileChecker {
    @JvmStatic
    fun check(activity: Activity) {
        val user = AccountManager.getInstance().user ?: return
        if (user.birthday.isNullOrEmpty()) {
            EventBus.getDefault().post(LoginModelStub())
        }
    }
}
