/*
 * Collects images as evidence of cheating and submits them as a report about a remote id. Images
 * are kept in selectedImages, the same list the draggable grid is given, and getSelectedImageIds
 * turns it into a comma-separated id string. Activity results go to the MediaPickerReceiver.
 * Permission results go to whichever PermissionRequest was last stored through requestPermission.
 * submitReport passes a non-null id string to the view model's uploadAvatar, while three observers
 * react to the model's image, result and loading data.
 */
package com.zenrodor.colombo.im.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import e.n.b.d.dialog.PhotoActionDialog
import app.chat.im.report.CheatCallbackHolder
import app.chat.im.report.CheatGridItemClickListener
import app.chat.im.report.CheatImageObserver
import app.chat.im.report.CheatImageSelectListener
import app.chat.im.report.CheatLoadingObserver
import app.chat.im.report.CheatPhotoSourceListener
import app.chat.im.report.CheatReportResultObserver
import app.chat.im.report.CheatSubmitListener
import app.chat.im.report.CheatTakePhotoListener
import app.chat.im.report.NeverInterceptListener
import app.profile.report.ProfileReportViewModel
import app.dragsort.MediaPickerReceiver
import app.ui2.BaseActivity
import common.permission.PermissionRequest
import app.ui.dialog.CommonDialog
import androidx.fragment.app.FragmentActivity
import com.zenrodor.framework.domain.Image
import common.ui.UIUtils
import kotlinx.android.synthetic.main.activity_report_cheat.*
import sg.olaa.chat.R

class ReportCheatActivity : BaseActivity(), View.OnClickListener {

    /**
     * This is declared val, so the reference handed to the grid in onCreate stays the same object
     * for the activity's whole life.
     */
    val selectedImages = ArrayList<Image>()

    var remoteId: String? = null
    var reportType = "USER"

    lateinit var reportViewModel: ProfileReportViewModel
    lateinit var imageSelector: MediaPickerReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_cheat)

        setTitle(UIUtils.getString(R.string.report_cheat_title))

        // The grid neither scrolls nor shows delete icons, and its rearrange, item-click and
        // can-drag callbacks each go to a separate listener object.
        draggableGridView.setScrollEnabled(false)
        draggableGridView.setOnRearrangeListener(CheatCallbackHolder(this))
        draggableGridView.setOnItemClickListener(CheatGridItemClickListener(this))
        draggableGridView.setCanDragListener(NeverInterceptListener())
        draggableGridView.setImageList(selectedImages)
        draggableGridView.setShowDeleteIcon(false)

        reportViewModel = ProfileReportViewModel()
        remoteId = intent.getStringExtra("remote_id")
        // Falls back to USER when the extra is absent, unlike ReportActivity, which throws.
        reportType = intent.getStringExtra("report_type") ?: "USER"

        imageSelector = MediaPickerReceiver(
            this,
            CheatImageSelectListener(this),
            false
        )
        imageSelector.takePhotoListener = CheatTakePhotoListener(this)

        reportViewModel.avatarImage.observe(this, CheatImageObserver(this))
        reportViewModel.reportResult.observe(this, CheatReportResultObserver(this))
        reportViewModel.loadingState.observe(this, CheatLoadingObserver(this))

        btn_report.setOnClickListener(this)
    }

    // Comma-separated ids of the selected images, empty when none are selected
    fun getSelectedImageIds(): String {
        // For example, ids 3 and 7 build "3,7," and the substring drops the trailing comma, giving
        // "3,7". An empty list returns "" at once.
        var images = ""
        if (selectedImages.isNotEmpty()) {
            val sb = StringBuilder()
            for (image in selectedImages) {
                sb.append(image.id).append(",")
            }
            images = sb.toString()
            // The length is at least 1 here because the non-empty loop appended at least one
            // comma, so the end index is never negative.
            images = images.substring(0, images.length - 1)
        }
        return images
    }

    /** The camera permission request in flight; the permission result is handed to it. */
    var permissionRequest: PermissionRequest? = null

    /**
     * Only the latest request is kept, so a second call replaces the first, and the first then
     * gets no result.
     */
    fun requestPermission(request: PermissionRequest) {
        permissionRequest = request
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every result is forwarded without checking requestCode, which leaves filtering by code
        // to the request. Nothing is forwarded while no request is stored.
        permissionRequest?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun showReportDialog() {
        showDialog(PhotoActionDialog(this, CheatPhotoSourceListener(this), "other", false))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on unfiltered, and the picker decides which request codes it
        // handles.
        imageSelector.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_report -> {
                val dialog = CommonDialog.newInstance()
                dialog.contentText = UIUtils.getString(R.string.report_confirm)
                dialog.cancelText = UIUtils.getString(R.string.word_cancel)
                dialog.confirmText = UIUtils.getString(R.string.word_sure)

                dialog.confirmListener = CheatSubmitListener(this)
                dialog.cancelOnTouchOutside = false
                dialog.cancelOnTouchOutsideFlag = false
                dialog.show(supportFragmentManager, "")
            }
            else -> {
            }
        }
    }

    fun submitReport(imageIds: String?) {
        // A null id string sends nothing. An empty string, which getSelectedImageIds returns when
        // there are no images, is still uploaded.
        if (imageIds != null) {
            reportViewModel.uploadAvatar(imageIds)
        }
    }

    companion object {
        fun startReportCheat(
            activity: FragmentActivity,
            remoteId: String,
            reportType: String
        ) {
            // Unlike ReportActivity.startReport, this passes no hide flag and no origin.
            val intent = Intent(activity, ReportCheatActivity::class.java)
            intent.putExtra("remote_id", remoteId)
            intent.putExtra("report_type", reportType)
            activity.startActivity(intent)
        }
    }
}
