/*
 * When run, adds the layout at position to EditPhotoView's cell drag wrapper, if one is set.
 */
package app.photo

import com.zenrodor.colombo.common.ui.EditPhotoView

internal class CellDragRunnable(private val photoView: EditPhotoView, private val position: Int) : Runnable {
    override fun run() {
        photoView.cellDragWrapper?.addCell(photoView.layouts[position])
    }
}
