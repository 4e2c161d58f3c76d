/*
 * Runnable that NearbyCellItem.showSegment posts with a delay; when it runs, it moves the cell to
 * the page after the one held in position.
 */
package app.nearby.ui

import com.zenrodor.colombo.common.ui.SegmentedProgressBar
import com.zenrodor.framework.ui.imageslider.ImageSlider
import kotlin.jvm.internal.Ref.IntRef

class NearbyCellAutoScrollTask(val cell: NearbyCellItem, val position: IntRef, val progressBar: SegmentedProgressBar, val imageSlider: ImageSlider) : Runnable {

    override fun run() {
        // showSegment wraps index plus one with modulo, so the last page leads back to page 0.
        cell.showSegment(position.element + 1, progressBar, imageSlider)
    }
}
