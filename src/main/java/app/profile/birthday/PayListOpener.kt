/*
 * Click handler that starts PayListActivity from the profile; the fragment must be attached, or
 * the !! on its activity throws.
 */
package app.profile.birthday

import android.view.View
import com.zenrodor.colombo.setting.PayListActivity

class PayListOpener(private val fragment: PersonalCenterFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        PayListActivity.startFromProfile(fragment.activity!!)
    }
}
