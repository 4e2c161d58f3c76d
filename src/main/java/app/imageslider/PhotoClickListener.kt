/*
 * Forwards a page click to the adapter's onItemClick with the position bound at creation.
 */
package app.imageslider

import android.view.View

class PhotoClickListener(private val adapter: ImageSliderAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onItemClick?.invoke(view, position)
    }
}
