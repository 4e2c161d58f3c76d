/*
 * Watches page changes on the pager: selecting position 11 sends it straight back to page 0, and
 * the scroll callbacks do nothing.
 */
package app.sayhi

import androidx.viewpager.widget.ViewPager
import com.zenrodor.colombo.chat.widget.CustomDurationViewPager

class PagerPageListener(
    private val pager: CustomDurationViewPager
) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        if (position == 11) {
            // false turns off the smooth scroll, so the jump back to page 0 is instant.
            pager.setCurrentItem(0, false)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

}
