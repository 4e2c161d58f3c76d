/*
 * Reports the outcome of a report-photo upload to the user with a toast. On success and on failure
 * it sets the view model's loadingState to 2. Only success publishes the uploaded Image to
 * avatarImage.
 */
package app.profile.report

import android.widget.Toast
import c.A.N
import com.zenrodor.framework.domain.Image
import app.net.upload.UploadListener
import base.util.ToastUtils
import sg.olaa.chat.R

class AvatarUploadCallback(val viewModel: ProfileReportViewModel) : UploadListener {

    override fun onSuccess(file: Image) {
        ToastUtils.show(N.d(R.string.add_profile_upload_photo_success), Toast.LENGTH_SHORT, false)
        // Set before avatarImage, so observers see loading end before the new image arrives.
        viewModel.loadingState.setValue(2)
        viewModel.avatarImage.setValue(file)
    }

    override fun onFailure(image: Image, error: String?) {
        ToastUtils.show(N.d(R.string.add_profile_upload_photo_error), Toast.LENGTH_SHORT, false)
        viewModel.loadingState.setValue(2)
    }

    override fun onImageReady(file: Image) {
        // no op
    }

}
