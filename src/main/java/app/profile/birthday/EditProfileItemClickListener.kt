/*
 * Stores the clicked item's position as the activity's mode before opening the photo picker;
 * ProfilePhotoUploadObserver later inserts the uploaded image at that mode.
 */
package app.profile.birthday

import android.view.View
import android.widget.AdapterView
import com.zenrodor.colombo.user.view.EditProfileActivity

class EditProfileItemClickListener(private val activity: EditProfileActivity): AdapterView.OnItemClickListener{
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.mode = position
        activity.showPhotoPicker()
    }
}
