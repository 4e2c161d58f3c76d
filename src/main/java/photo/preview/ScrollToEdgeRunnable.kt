/*
 * Scrolls the preview thumbnail strip fully to one end, based on a thumbnail index.
 */
package photo.preview

import android.view.View
import com.zenrodor.colombo.user.ui.ImagePreviewThumbGroup

class ScrollToEdgeRunnable(
    private val thumbGroup: ImagePreviewThumbGroup,
    private val index: Int
): Runnable {

    override fun run() {
        // For example, index 5 scrolls right and index 2 scrolls left.
        if (index >= 3) {
            thumbGroup.horizontalScrollView.fullScroll(View.FOCUS_RIGHT)
        } else {
            thumbGroup.horizontalScrollView.fullScroll(View.FOCUS_LEFT)
        }
    }

}
