/*
 * Opens the album step of feed publishing from the given fragment on any click, whatever view was
 * clicked.
 */
package app.engagement.list

import android.view.View
import com.zenrodor.colombo.user.utils.GotoPublishFeedUtils

class PublishClickListener(private val fragment: MyFeedListFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        GotoPublishFeedUtils.gotoPublishFeedAlbum(fragment)
    }
}
