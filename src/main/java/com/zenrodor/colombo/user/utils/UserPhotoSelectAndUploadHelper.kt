/*
 * Lets the user replace their first profile photo from the gallery or the camera, then saves the
 * result. The init block wires an image picker to the activity's result and state callbacks. A
 * picked or captured path goes to the view model's avatar upload, and the uploadedImage observer
 * puts the uploaded image into the first photo slot and saves the profile. The camera path first
 * asks for the CAMERA permission. doSelectAndUpload is the entry point and needs ac to be
 * non-null.
 */
package com.zenrodor.colombo.user.utils

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.dragsort.MediaPickerReceiver
import app.profile.edit.ProfileEditViewModel
import app.ui2.BaseActivity
import com.zenrodor.framework.domain.Image
import app.base.kit.callback.VoidCallback as Action
import app.base.kit.callback.StringCallback as PathAction
import common.permission.PermissionRequest
import base.util.ToastUtils
import e.n.b.d.dialog.PhotoActionDialog
import sg.olaa.chat.R

class UserPhotoSelectAndUploadHelper(ac: BaseActivity,
                                     private var userViewModel: ProfileEditViewModel) {
    var ac: BaseActivity? = null
    /**
     * Holds the last camera permission request after takePhoto returns.
     */
    private var permission: PermissionRequest? = null
    private lateinit var imageSelector: MediaPickerReceiver
    /**
     * Called with both picked and captured paths; a null path is ignored.
     */
    private fun showResizeImage(path: String?) {
        if (path != null) {
            userViewModel.uploadAvatar(path, 0, "profile")
        }
    }

    private fun takePhoto() {
        val ac = this.ac
        // With no activity, the request is built with a null Fragment.
        val permissionRequest = if (ac != null) {
            PermissionRequest(ac, Manifest.permission.CAMERA)
        } else {
            PermissionRequest(null as Fragment?, Manifest.permission.CAMERA)
        }
        permissionRequest.onGranted = object : Action() {
            public override fun call() {
                imageSelector.openCamera()
            }
        }
        permissionRequest.onDenied = object : PathAction() {
            public override fun call(path: String?) {
            }
        }
        permissionRequest.refusedAction = object : Action() {
            public override fun call() {
                ToastUtils.show(R.string.tip_camera_refuse, false)
            }
        }
        // 100 is the request code for this permission prompt. The camera opens only from
        // onGranted; a refusal shows a toast, and onDenied does nothing.
        permissionRequest.ask(100)
        permission = permissionRequest
    }

    fun doSelectAndUpload() {
        ac!!.showDialog(PhotoActionDialog(ac!!,
                object : PhotoActionDialog.PhotoActionListener {
                    override fun onLocalPhotoSelected() {
                        AnalyticsTracker.logClick("me.profile", "profile.choose")
                        imageSelector.openImagePicker()
                    }

                    override fun onTakePhotoSelected() {
                        AnalyticsTracker.logClick("me.profile", "profile.shot")
                        takePhoto()
                    }

                    override fun onTakeVideoSelected() {}
                }, "profile"))
    }

    init {
        this.ac = ac
        imageSelector = MediaPickerReceiver(ac, MediaPickerReceiver.ImageSelectListener { path -> showResizeImage(path) }, true, "me_profile")
        imageSelector.takePhotoListener = object : MediaPickerReceiver.TakePhotoListener {
            override fun onTakePhoto(path: String?) {
                showResizeImage(path)
            }
        }
        // The picker receives its results and saved state only through these forwarded activity
        // callbacks.
        ac.addActivityListener(object : BaseActivity.ActivityListener() {
            public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                imageSelector.onActivityResult(requestCode, resultCode, data)
            }

            public override fun onSaveInstanceState(outState: Bundle) {
                imageSelector.saveState(outState)
            }

            public override fun onRestoreInstanceState(bundle: Bundle?) {
                imageSelector.restoreState(bundle)
            }
        })
        userViewModel.uploadedImage.observe(ac, Observer<Image> { image ->
            if (image.isUploadSuccess) {
                // Only images at index 0 are handled, because that is the slot replaced below.
                if (image.index != 0) {
                    return@Observer
                }
                val user = AccountManager.getInstance().user
                if (user != null) {
                    var photos: MutableList<Image>? = ArrayList()
                    // With no existing photos, the profile is left unsaved, because there is no
                    // slot to replace.
                    if (user.photos == null || user.photos!!.isEmpty()) {
                        return@Observer
                    }
                    for (photo in user.photos!!) {
                        photos!!.add(photo)
                    }
                    // Example: photos [A, B, C] with uploaded image X become [X, B, C] in a new
                    // list, which is then saved.
                    photos!![0] = image
                    user.photos = photos
                    userViewModel.saveProfile(user)
                }
            }
        })
        userViewModel.uploadStatus.observe(ac, UploadStatusObserver)
    }
}
