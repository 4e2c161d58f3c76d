/*
 * Any tap on the attached view finishes the privacy guide activity, closing that screen.
 */
package app.blocklist

import android.view.View
import com.zenrodor.colombo.setting.PrivacyGuideActivity

class PrivacyGuideCloseListener(private val activity: PrivacyGuideActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
