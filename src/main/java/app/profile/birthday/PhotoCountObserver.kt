/*
 * Watches feed publish progress on the user's own profile. When a publish entity reports a
 * positive status and lastOffset is 0, it simulates a swipe on the root layout by the owner's
 * between distance.
 */
package app.profile.birthday

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import app.profile.birthday.UserFragment.SelfUiDisplay
import app.feed.upload.FeedPublishModel.PublishEntity
import kotlin.jvm.internal.Ref

class PhotoCountObserver(
    private val owner: SelfUiDisplay,
    private val rootLayout: Ref.ObjectRef<CoordinatorLayout>,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val status = (value as PublishEntity?)?.status!!
        if (status > 0) {
            if (owner.lastOffset == 0) {
                owner.simulateSwipe(rootLayout.element, 0f, owner.between, 0f, 0f)
            }
        }
    }

}
