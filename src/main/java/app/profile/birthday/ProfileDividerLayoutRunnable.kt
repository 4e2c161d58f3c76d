/*
 * Styles and places the indicator divider under the profile tag label: rounds its corners by 1 dp,
 * sets its left margin, then reapplies its layout params.
 */
package app.profile.birthday

import android.view.View
import android.view.ViewGroup
import com.zenrodor.view.OlaaTextView
import c.AppContext
import unnamed.ViewUtils
import sg.olaa.chat.R
import kotlin.math.abs

class ProfileDividerLayoutRunnable(private val owner: UserFragment.NormalUiDisplay): Runnable{
    override fun run() {
        // Returns early when the fragment has no view or the divider is absent, so the non-null
        // assertions below hold.
        if (owner.fragment.view?.findViewById<View>(R.id.indicate_divide_v)==null) {
            return
        }
        ViewUtils.setCornerRadius(
            owner.fragment.requireView().findViewById(R.id.indicate_divide_v)!!,
            AppContext.DisplayUtils.dpToPx(1f)
                .toFloat()
        )
        // Centres the divider under the tag label
        (owner.fragment.requireView().findViewById<View>(R.id.indicate_divide_v)!!.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            abs(
                (owner.fragment.requireView().findViewById<OlaaTextView>(R.id.profile_tag_tv)!!.left + owner.fragment.requireView()
                    .findViewById<OlaaTextView>(R.id.profile_tag_tv)!!.right) / 2 - owner.fragment.requireView().findViewById<View>(
                    R.id.indicate_divide_v
                )!!.measuredWidth / 2
            )
        // Assigning the same params back makes the view request a new layout so the new margin
        // takes effect; e.g. label left 100 and right 200 give centre 150, and a 20 px divider
        // gets margin 140.
        owner.fragment.requireView().findViewById<View>(R.id.indicate_divide_v)!!
            .layoutParams = ((owner.fragment.requireView().findViewById<View>(R.id.indicate_divide_v)!!.layoutParams) as ViewGroup.MarginLayoutParams)
    }
}
