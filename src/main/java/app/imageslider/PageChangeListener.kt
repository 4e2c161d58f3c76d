/*
 * Reacts only to page selection, passing the new position to ImageSlider.updateIndicator for its
 * slider; scroll progress and state changes are ignored.
 */
package app.imageslider

import androidx.viewpager.widget.ViewPager
import com.zenrodor.framework.ui.imageslider.ImageSlider

class PageChangeListener(private val slider: ImageSlider) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(positon: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        ImageSlider.updateIndicator(slider, position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
