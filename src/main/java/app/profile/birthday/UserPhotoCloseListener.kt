/*
 * Click listener that closes the photo preview activity, whichever view is clicked.
 */
package app.profile.birthday

import android.view.View
import com.zenrodor.colombo.user.view.UserPhotoPreviewActivity

class UserPhotoCloseListener(var activity: UserPhotoPreviewActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
