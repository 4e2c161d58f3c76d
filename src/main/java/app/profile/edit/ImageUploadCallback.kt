/*
 * Receives the outcome of one avatar upload started by ProfileEditViewModel.uploadAvatar and
 * publishes each stage of the Image to the view model's uploadedImage, with status 1 when ready, 3
 * on success and 2 on failure. Both outcomes set loadingState to 2, log a photo_upload analytics
 * event whose status is suc or fail (skipped when AnalyticsTracker.analytics is null), and log the
 * milliseconds elapsed since startTime to Crashlytics. Only the failure path shows a toast and
 * reports the error.
 */
package app.profile.edit

import android.os.Bundle
import android.widget.Toast
import app.analytics.AnalyticsTracker
import app.dragsort.MediaPickerReceiver
import app.net.upload.UploadListener
import c.A.N
import com.galravan.mdlog.MDLog
import com.crashlytics.android.Crashlytics
import com.zenrodor.framework.domain.Image
import sg.olaa.chat.R
import base.util.ToastUtils
import java.io.File

class ImageUploadCallback(private val viewModel: ProfileEditViewModel,
                          private val filePath: String,
                          private val index: Int,
                          private val startTime: Long,
                          private val fileKey: String,
                          private val params: Map<String, File>) : UploadListener {
    override fun onImageReady(image: Image) {
        image.status = 1
        // filePath and index are set before publishing, so observers get them together with status
        // 1.
        image.filePath = filePath
        image.index = index
        Crashlytics.log("uploadImage, onUploadStart}")
        viewModel.uploadedImage.setValue(image)
    }

    override fun onSuccess(image: Image) {
        // Set to 2 on both outcomes, after uploadAvatar set it to 1 before starting.
        viewModel.loadingState.setValue(2)
        image.status = 3
        viewModel.uploadedImage.setValue(image)
        val bundle = Bundle()
        bundle.putString("status", "suc")
        MDLog.e("FirebaseLog", "event:" +
                "photo_upload" + " params: " + bundle, null)
        AnalyticsTracker.analytics?.logEvent("photo_upload", bundle)
        Crashlytics.log("uploadImage onUploadSuccess, time:"
                + (System.currentTimeMillis() - startTime))
        MediaPickerReceiver.logUploadSuccess(fileKey)
    }

    override fun onFailure(image: Image, reason: String?) {
        ToastUtils.show(N.d(R.string.add_profile_upload_photo_error), Toast.LENGTH_SHORT, false)
        viewModel.loadingState.setValue(2)
        image.status = 2
        viewModel.uploadedImage.setValue(image)
        val bundle = Bundle()
        bundle.putString("status", "fail")
        bundle.putString("reason", reason)
        Crashlytics.log("uploadImage onUploadFail, time:"
                + (System.currentTimeMillis() - startTime) + "}")
        MDLog.e("FirebaseLog", "event:" + "photo_upload" + " params: "
                + bundle, null)
        AnalyticsTracker.analytics?.logEvent("photo_upload", bundle)
        // params is the same map uploadAvatar built, so ErrorReportTask logs the validity and size
        // of the very file that was sent.
        viewModel.reportError(params, reason)
        MediaPickerReceiver.logUploadFailure(reason, fileKey)
    }

}
