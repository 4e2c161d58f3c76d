/*
 * Swaps two cell views in EditPhotoView's layouts, rebuilds the image list from the cell area
 * store, then passes the views' new indexes to the swap listener, if one is set.
 */
package app.photo

import android.view.View
import app.resources.strings2.util.CollectionUtils
import com.zenrodor.colombo.common.ui.EditPhotoView
import kotlin.jvm.internal.Lambda

internal class SwapCellFunction(private val photoView: EditPhotoView) : Lambda<Unit>(2), kotlin.Function2<Any?, Any?, Unit> {

    override fun invoke(sourceView: Any?, targetView: Any?) {
        val fromView = sourceView as View?
        val toView = targetView as View?
        val fromIndex: Int = CollectionUtils.indexOf(photoView.layouts, fromView)
        val toIndex: Int = CollectionUtils.indexOf(photoView.layouts, toView)
        if (toView != null) {
            photoView.layouts[fromIndex] = toView
        }
        if (fromView != null) {
            photoView.layouts[toIndex] = fromView
        }
        EditPhotoView.replaceImageList(photoView, photoView.cellAreaStore.collectImages())
        photoView.swapCellListener?.invoke(CollectionUtils.indexOf(photoView.layouts, fromView), CollectionUtils.indexOf(photoView.layouts, toView))
    }
}
