/*
 * Shows each new likes count in the host FeedLikesActivity's title. Nothing happens once the
 * fragment has no activity, and any other host type makes the cast throw.
 */
package app.feed.image

import androidx.lifecycle.Observer
import com.zenrodor.colombo.feed.view.FeedLikesActivity

class LikesCountObserver<T>(private val owner: FeedLikesFragment) : Observer<Int> {
    override fun onChanged(it: Int) {
        val activity = owner.activity
        if (activity != null) {
            (activity as FeedLikesActivity).updateTitle(it)
        }
    }
}
