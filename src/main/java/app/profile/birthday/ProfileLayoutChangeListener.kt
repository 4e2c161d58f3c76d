/*
 * Recomputes the profile display's scroll limits on every layout change of the observed view, from
 * the current positions of the info container, anchor, title bar and feed.
 */
package app.profile.birthday

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import c.AppContext
import kotlin.jvm.internal.Ref
import sg.olaa.chat.R

class ProfileLayoutChangeListener(private val owner: UserFragment.NormalUiDisplay, private val sizeHolder: Ref.IntRef): View.OnLayoutChangeListener{
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // maxOffset is container top plus anchor bottom minus title bottom;
        // ProfileTopTabClickListener reads it at click time.
        owner.maxOffset = (owner.fragment.requireView().findViewById<LinearLayout>(R.id.user_info_root_container)!!.top + owner.fragment.requireView().findViewById<LinearLayout>(R.id.profile_anchor_tv)!!.bottom - owner.fragment.requireView().findViewById<LinearLayout>(R.id.title_container_fl)!!.bottom)
        // Taking the max with the old value means sizeHolder only grows; e.g. feed top 800, 55 dp
        // as 165 px at 3x, title bottom 200 give 765.
        sizeHolder.element =
                Math.max((owner.fragment.requireView().findViewById<FrameLayout>(R.id.feed_container)!!.top + AppContext.DisplayUtils.dpToPx(55f) - owner.fragment.requireView().findViewById<LinearLayout>(R.id.title_container_fl)!!.bottom),
                    sizeHolder.element)
    }
}
