/*
 * Feeds every touch to the slider's gesture detector and returns false, so the touched view still
 * handles the event itself.
 */
package app.imageslider

import android.view.MotionEvent
import android.view.View
import com.zenrodor.framework.ui.imageslider.ImageSlider

class SliderTouchListener(private val slider: ImageSlider) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        ImageSlider.getGestureDetector(slider).onTouchEvent(event)
        return false
    }
}
