/*
 * Forwards page selections from the ViewPager to the preview activity's onPageSelected hook and
 * ignores scroll events.
 */
package imagepreview

import androidx.viewpager.widget.ViewPager

class PreviewPageListener(private val activity: ImagePreviewActivity): ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        activity.onPageSelected(position)
    }
}
