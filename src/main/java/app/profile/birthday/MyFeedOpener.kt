/*
 * Click handler that opens MyFeedActivity; the fragment must be attached, or the !! on its
 * activity throws.
 */
package app.profile.birthday

import android.view.View
import com.zenrodor.colombo.feed.view.Activity.MyFeedActivity

class MyFeedOpener(private val fragment: PersonalCenterFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        MyFeedActivity.openMyFeed(fragment.activity!!)
    }
}
