/*
 * Click handler that hides avatarView and the clicked view. If only one image is listed, it
 * reports an item click for itemView at position. Otherwise it removes the Image stored in the
 * clicked view's tag, unless that image is still uploading.
 */
package app.photo

import android.view.View
import android.widget.ImageView
import com.zenrodor.colombo.common.ui.EditPhotoView
import com.zenrodor.framework.domain.Image

internal class AvatarClickListener(private val photoView: EditPhotoView,
                                   private val avatarView: ImageView,
                                   private val itemView: View,
                                   private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        avatarView.visibility = View.GONE
        v.visibility = View.GONE
        if (EditPhotoView.peekImageList(photoView).size == 1) {
            photoView.onItemClickListener?.onItemClick(null, itemView, position, -1L)
            return
        }
        val image = v.tag as Image?
        if (null != image) {
            if (image.isUploading) return
            EditPhotoView.removeImageOf(photoView, image)
        }
    }
}
