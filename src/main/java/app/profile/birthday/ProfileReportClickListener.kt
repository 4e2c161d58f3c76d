/*
 * On click, scrolls the feed container's children to the top, posts a UserConstants event, and
 * sets the app bar offset to 0, unlike the tab listeners, which pass negative offsets.
 */
package app.profile.birthday

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import app.user.model.UserConstants
import sg.olaa.chat.R

class ProfileReportClickListener(private val owner: UserFragment.NormalUiDisplay, private val popup: Ref.ObjectRef<CoordinatorLayout>): View.OnClickListener {
    override fun onClick(v: View?) {
        // Position reads whose values are not used
        popup.element.left
        popup.element.top
        // The feed is scrolled before the app bar offset changes.
        owner.scrollChildrenToTop(owner.fragment.requireView().findViewById<ViewGroup>(R.id.feed_container))
        EventBus.getDefault().post(UserConstants())
        val appBarLayout: AppBarLayout = owner.fragment.getAppBarLayout()!!
        owner.setAppBarOffset(appBarLayout, 0)
    }
}
