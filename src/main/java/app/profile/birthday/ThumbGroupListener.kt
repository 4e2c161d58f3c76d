/*
 * Thumbnail click listener holding the photo preview activity; it declares no members itself.
 */
package app.profile.birthday

import com.zenrodor.colombo.user.ui.ImagePreviewThumbGroup
import com.zenrodor.colombo.user.view.UserPhotoPreviewActivity

class ThumbGroupListener(val activity: UserPhotoPreviewActivity) : ImagePreviewThumbGroup.OnThumbImageViewClickListener {

}
