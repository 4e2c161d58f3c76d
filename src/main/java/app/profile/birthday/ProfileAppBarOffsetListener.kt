/*
 * Forwards each app bar offset change to the profile display, computing its base offset on the
 * first call.
 */
package app.profile.birthday

import android.widget.LinearLayout
import com.google.android.material.appbar.AppBarLayout
import c.AppContext
import sg.olaa.chat.R

class ProfileAppBarOffsetListener(private val owner: UserFragment.NormalUiDisplay): AppBarLayout.OnOffsetChangedListener{
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Zero means not yet computed; e.g. container top 400 px and 30 dp as 90 px at 3x density
        // give a base offset of 310.
        if (owner.baseOffset == 0) {
            owner.baseOffset =
                owner.fragment.requireView().findViewById<LinearLayout>(R.id.user_info_root_container)!!.top - AppContext.DisplayUtils.dpToPx(30f)
        }
        owner.onAppBarOffset(verticalOffset)
    }
}
