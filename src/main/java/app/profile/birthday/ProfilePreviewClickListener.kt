/*
 * Logs the preview click and opens the profile screen for the owner fragment's userId through
 * UserProfileActivity's launcher.
 */
package app.profile.birthday

import android.view.View
import app.analytics.AnalyticsTracker
import com.zenrodor.colombo.user.view.UserProfileActivity

class ProfilePreviewClickListener(val owner: PersonalCenterFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        AnalyticsTracker.instance.logClick("me.profile","profile.preivew")
        UserProfileActivity.launcher.launch(owner.activity!!, owner.userId)
    }
}
