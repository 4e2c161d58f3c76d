/*
 * Page change listener for the profile photo pager. On each selected page it records the position
 * in the shared anchor Ref and moves the circle indicator to that page.
 */
package app.profile.birthday

import androidx.viewpager.widget.ViewPager
import app.graphql.ResourceIds
import app.profile.birthday.UserFragment.NormalUiDisplay
import com.zenrodor.framework.ui.circleindicator.CircleIndicator
import kotlin.jvm.internal.Ref

internal class PhotoPageChangeListener(
    private val owner: NormalUiDisplay,
    private val imageAnchor: Ref.IntRef,
) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(position: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        imageAnchor.element = position
        // Without a fragment view, the anchor still updates and only the indicator is skipped.
        owner.userFragment.view?.findViewById<CircleIndicator>(ResourceIds.user_photos_indicate_ci)?.setCurrentItem(position)
    }

}
