/*
 * Forwards a tap to FeedUserInfoView.bindFromView, passing the stored view, FeedUser, FeedMoment
 * and source string.
 */
package app.feed.image

import android.view.View
import app.feed.model.FeedMoment
import app.feed.model.FeedUser
import com.zenrodor.colombo.feed.view.FeedUserInfoView

class UserInfoClickListener(
    val userInfoView: FeedUserInfoView,
    val feedModel: FeedUser,
    val userModel: FeedMoment,
    val source: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        FeedUserInfoView.bindFromView(userInfoView, feedModel, userModel, source)
    }
}
