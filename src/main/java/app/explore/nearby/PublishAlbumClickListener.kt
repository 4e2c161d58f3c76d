/*
 * A click handler that opens the album flow for publishing a feed post, started from the moments
 * feed fragment.
 */
package app.explore.nearby

import android.view.View
import com.zenrodor.colombo.user.utils.GotoPublishFeedUtils

class PublishAlbumClickListener(private val adapter: MomentsFeedFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        GotoPublishFeedUtils.gotoPublishFeedAlbum(adapter)
    }
}
