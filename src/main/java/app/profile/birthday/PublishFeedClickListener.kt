/*
 * Opens the publish-feed album from the user's own profile when the button is tapped.
 */
package app.profile.birthday

import android.view.View
import app.profile.birthday.UserFragment.SelfUiDisplay
import com.zenrodor.colombo.user.utils.GotoPublishFeedUtils

class PublishFeedClickListener(private val owner: SelfUiDisplay) : View.OnClickListener {
    override fun onClick(view: View) {
        // A fully transparent button counts as hidden and ignores taps.
        if (view.alpha == 0f) return
        GotoPublishFeedUtils.gotoPublishFeedAlbum(owner.userFragment)
    }

}
