/*
 * Removes a photo from the activity's photo list when the drag grid reports a removal; an index
 * outside 0 until size is ignored.
 */
package app.profile.birthday

import com.zenrodor.colombo.user.view.EditProfileActivity
import ui.draggrid.OnItemMoveListener

class EditProfileMoveListener(private val activity: EditProfileActivity): OnItemMoveListener{
    override fun removePhoto(index: Int) {
        if (index >= 0 && index < activity.photos.size) {
            activity.photos.removeAt(index)
        }
    }
}
