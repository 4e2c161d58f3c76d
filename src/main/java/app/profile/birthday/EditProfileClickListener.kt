/*
 * Opens the edit-profile screen for the user held by AccountManager; if none is stored nothing
 * opens, but the click is logged to analytics either way.
 */
package app.profile.birthday

import android.view.View
import app.analytics.AnalyticsTracker
import app.account.AccountManager
import com.zenrodor.colombo.user.view.EditProfileActivity

class EditProfileClickListener(val owner: PersonalCenterFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        val userProfile = AccountManager.getInstance().user
        if (userProfile != null) {
            EditProfileActivity.start(owner.activity!!, userProfile, false)
        }
        AnalyticsTracker.instance.logClick("me.profile","top.edit")
    }
}
