/*
 * Connects the slide layout to the preview activity: drag offsets go to onSlide, a finished slide
 * closes the screen through finish, and sliding is always allowed.
 */
package imagepreview

import com.galravan.imagebroswer.view.SlideImageLayout

class SlideCallbackAdapter(private val activity: ImagePreviewActivity) : SlideImageLayout.SlideCallback {
    override fun onSlide(offset: Float) {
        this.activity.onSlide(offset)
    }

    override fun onSlideEnd() {
        this.activity.finish()
    }

    override fun isSlideable(): Boolean {
        return true
    }
}
