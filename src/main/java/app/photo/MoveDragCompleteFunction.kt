/*
 * One-argument function that casts its argument to View and passes it to EditPhotoView's
 * move-drag-complete listener, if one is set.
 */
package app.photo

import android.view.View
import com.zenrodor.colombo.common.ui.EditPhotoView
import kotlin.jvm.internal.Lambda

internal class MoveDragCompleteFunction(private val photoView: EditPhotoView) : Lambda<Unit>(1), kotlin.Function1<Any?, Unit> {

    override fun invoke(view: Any?) {
        photoView.moveDragCompleteListener?.invoke(view as View)
    }
}
