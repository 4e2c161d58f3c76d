/*
 * Click handler for a preview thumbnail. It marks the thumbnail selected, then smoothly moves the
 * preview pager to the same index through the group's click listener cast to ThumbGroupListener.
 * When that listener is null, only the selection changes.
 */
package photo.preview

import android.view.View
import app.profile.birthday.ThumbGroupListener
import com.zenrodor.colombo.user.ui.ImagePreviewThumbGroup

class ThumbClickListener(
    private val thumbGroup: ImagePreviewThumbGroup,
    private val index: Int
): View.OnClickListener {

    override fun onClick(view: View) {
        thumbGroup.selectThumbImage(index)
        (thumbGroup.onThumbImageViewClickListener as ThumbGroupListener?)?.activity?.viewPager?.setCurrentItem(index, true)
    }

}
