/*
 * Observer that refreshes the user fragment when its user changes. For the signed-in user, it also
 * stores the user in the account manager, sets analytics user properties and logs a gender task
 * event. For any user, it shows the id in the debug view and passes the user on.
 */
package app.profile.birthday

import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import com.zenrodor.framework.domain.User
import app.util.LogHelper
import app.util.StringUtils
import app.account.AccountManager

class UserChangedObserver(var owner:UserFragment):Observer<User>{

    override fun onChanged(user: User?) {
        if(owner.isSelfUser()){
            AccountManager.getInstance().user = user
            //上报给firebase
            AnalyticsTracker.analytics?.setUserProperty("sex", user?.gender?.name ?: " ")
            // Missing values are sent as a single space.
            AnalyticsTracker.analytics?.setUserProperty("score", user?.accountType?.code ?: " ")
            AnalyticsTracker.analytics?.setUserProperty("years", user?.age?.toString() ?: " ")

            var uid = AccountManager.getInstance().userId
            var accountUser = AccountManager.getInstance().user

            // The account user was just set above, so the event fires only when its id matches the
            // stored uid and that uid is non-empty; its gender must then be non-null.
            if(accountUser != null) {
                if(uid == accountUser!!.id) {
                    if(!StringUtils.isEmpty(uid) ){
                        val extras = LogHelper.bundleOf("page", "user.profile", "action", "profile.gender")
                        extras.putString("user_gender", accountUser!!.gender!!.name)
                        LogHelper.logParams(StringBuilder().append("event:").append("olaa_task"), " params: ", extras, "FirebaseLog", null)
                        AnalyticsTracker.analytics?.logEvent("olaa_task", extras)
                    }
                }
            }
        }

        val sb = StringBuilder()
        sb.append(owner.userId)
        // A null user throws here, even when viewing someone else's profile.
        if (user!!.autoM) {
            sb.append("(*)")
        }
        owner.debugUidView.setText(sb.toString())
        owner.setUserData(user)
    }
}
