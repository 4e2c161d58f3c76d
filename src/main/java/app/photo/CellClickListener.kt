/*
 * Forwards a cell click to EditPhotoView's item click listener, if one is set, with the fixed
 * position and id -1.
 */
package app.photo

import android.view.View
import com.zenrodor.colombo.common.ui.EditPhotoView

internal class CellClickListener(private val photoView: EditPhotoView, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        photoView.onItemClickListener?.onItemClick(null, v, position, -1L)
    }
}
