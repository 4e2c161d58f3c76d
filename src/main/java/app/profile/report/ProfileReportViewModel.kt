/*
 * Drives the report screen. uploadAvatar and submitReport each set loadingState to 1 and then hand
 * the work off. AvatarUploadCallback and ReportRequestTask later write back into loadingState,
 * avatarImage and reportResult, which the screen observes.
 */
package app.profile.report

import androidx.lifecycle.MutableLiveData
import com.zenrodor.framework.domain.Image
import app.net.upload.FileType
import app.net.upload.ImageUploader
import chat.im.model.ApiResponse
import framework.task.BackgroundTaskHelper
import com.galravan.photon.push.util.FileUtils as FileUtil
import e.n.c.cement.viewmodel.BaseViewModel

class ProfileReportViewModel : BaseViewModel() {
    val avatarImage = MutableLiveData<Image>()
    val reportResult = MutableLiveData<ApiResponse>()

    fun uploadAvatar(avatarPath: String) {
        loadingState.setValue(1)
        val file = mutableMapOf<String, java.io.File>()
        // The uploader receives the file under the key "file", inside a map.
        file["file"] = FileUtil.newFile(avatarPath)
        ImageUploader.compressAndUpload(file, FileType.IMG, "report", null, AvatarUploadCallback(this))
    }

    fun submitReport(remoteId: String, reportType: String, type: String, photoIds: String, reportAnonymously: Boolean) {
        loadingState.setValue(1)
        // This view model's hashCode is passed along with the task, together with the fixed value
        // 2.
        BackgroundTaskHelper.execute(2, this.hashCode(), ReportRequestTask(this, remoteId, reportType, type, photoIds, reportAnonymously))
    }
}
