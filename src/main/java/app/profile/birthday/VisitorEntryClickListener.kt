/*
 * Opens VisitorActivity from the owner fragment's activity, which must not be null.
 */
package app.profile.birthday

import android.view.View
import com.zenrodor.colombo.visitor.view.VisitorActivity

class VisitorEntryClickListener(val owner: PersonalCenterFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        VisitorActivity.start(owner.activity!!)
    }
}
