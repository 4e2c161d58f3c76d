/*
 * Adapts a ClickHandler to the slider's (View, Int) click callback; the handler must be a
 * NearbyCellProfileClickListener, or the cast throws.
 */
package app.imageslider

import android.view.View
import app.nearby.ui.NearbyCellProfileClickListener

class ItemClickFunction(private val clickHandler: ImageSliderAdapter.ClickHandler) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        (clickHandler as NearbyCellProfileClickListener).onItemClick(view, position)
    }
}
