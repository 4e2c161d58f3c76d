/*
 * Logs the first-photo click, then forwards it as a click on the preview button, so tapping the
 * photo acts like preview.
 */
package app.profile.birthday

import android.view.View
import android.widget.LinearLayout
import app.analytics.AnalyticsTracker
import app.graphql.ResourceIds

class FirstPhotoClickListener(val owner: PersonalCenterFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsTracker.instance.logClick("me.profile","profile.firstpic")
        owner.requireView().findViewById<LinearLayout>(ResourceIds.preview_btn)!!.performClick()
    }
}
