/*
 * Slide callback that always allows sliding, ignores intermediate offsets, and finishes the
 * browser activity once a slide ends.
 */
package app.imagebrowser

import com.galravan.imagebroswer.ImageBrowserActivity
import com.galravan.imagebroswer.view.SlideImageLayout

class SlideCloseListener(val activity: ImageBrowserActivity): SlideImageLayout.SlideCallback{
    override fun onSlideEnd() {
        activity.finish()
    }

    override fun onSlide(offset: Float) {
    }

    override fun isSlideable(): Boolean {
        return true
    }
}
