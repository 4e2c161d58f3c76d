/*
 * Passes the click on to the owner fragment's selectAndUploadHelper.doSelectAndUpload.
 */
package app.profile.birthday

import android.view.View

class UploadPhotoClickListener(val owner: PersonalCenterFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        owner.selectAndUploadHelper.doSelectAndUpload()
    }
}
