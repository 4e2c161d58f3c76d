package com.zenrodor.colombo.user.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import app.context.AppContextHolder
import app.framework.util.permission.Action as PermissionAction
import app.framework.util.permission.PermissionRequest as PermissionHelper
import app.framework.util.permission.PathAction as PermissionRationale
import base.util.ToastUtils
import app.account.AccountManager
import app.dragsort.MediaPickerReceiver
import app.ui2.BaseFragment
import e.n.b.d.dialog.ContactsApplyDialog
import e.n.b.d.dialog.PhotoActionDialog
import app.report.BlockDocumentHolder
import app.explore.nearby.MomentsFeedFragment
import app.feed.upload.FeedPublishModel
import app.engagement.list.MyFeedListFragment
import app.engagement.list.TopicFeedListFragment
import app.profile.birthday.UserFragment

import com.zenrodor.colombo.FeedPublishActivity
import com.zenrodor.colombo.camera.view.VideoRecordActivity
import com.zenrodor.colombo.im.view.SystemPushDialogActivity
import com.zenrodor.colombo.video.Video
import com.zenrodor.colombo.video.VideoCutActivity

import common.util.DisplayUtils

import sg.olaa.chat.R

object GotoPublishFeedUtils {
    /**
     * Returns true when fine location is not granted and a dialog pointing to the app's system
     * settings page has been shown, so the caller must stop. Returns false when the permission is
     * already held.
     */
    private fun locationPermissionCheck(fragment: BaseFragment): Boolean {
        if (!DisplayUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            val mDialog=
                    ContactsApplyDialog(fragment.activity,
                            DisplayUtils.getString(R.string.word_publish_feed_location_need),
                            DisplayUtils.getString(R.string.word_publish_feed_location_need_cancel),
                            DisplayUtils.getString(R.string.word_publish_feed_location_need_go),
                            onCancel = {
                                it.dismiss()
                            },
                            onGo = {
                                it.dismiss()
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.data = Uri.fromParts("package", AppContextHolder.getPackageName(), null)
                                fragment.startActivity(intent)
                            }
                    )
            fragment.showDialog(mDialog)
            return true
        }
        return false
    }

    /**
     * Routes results in the activity-result listener below: only this code goes to the video cut
     * handling, and every other code is passed to the media picker.
     */
    var cut_video_request_code = 10086


    /**
     * The guards run in order, and each one ends the flow: a topic id without a name, no attached
     * activity, a publish block with a document to show, a publish still in progress, and missing
     * location permission.
     */
    fun gotoPublishFeedAlbum(fragment: BaseFragment, topicId: String = "", topicName: String = "") {
        if (topicId.isNotEmpty() && topicName.isEmpty()) {
            return
        }

        val activity = fragment.activity ?: return
        // Only an explicit true counts as blocked. A null user, a missing map or a missing key all
        // count as not blocked.
        val blocked: Boolean = (AccountManager.getInstance().user?.blockStatusMap?.get("blockPublishMoment") == true)
        if (blocked) {
            // When blocked but no document text is available, nothing returns here and the flow
            // continues as if not blocked.
            BlockDocumentHolder.getInstance().blockDocument?.blockPublishMoment?.let {
                SystemPushDialogActivity.start(activity, it)
                return
            }

        }

        if (!FeedPublishModel.isIdle()) {
            ToastUtils.show(R.string.feed_publish_later_rerty, false)
            return
        }
        if (locationPermissionCheck(fragment)) {
            return
        }
        val imageSelect = object : MediaPickerReceiver.ImagesSelectListener {
            override fun onImageSelect(paths: Array<String>) {
                // An empty selection still opens the publish screen, with an empty list.
                val list = when (paths.size) {
                    0 -> {
                        emptyList<String>()
                    }
                    1 ->
                        listOf(paths[0])
                    else -> {
                        ArrayList(paths.asList())
                    }
                }
                FeedPublishActivity.startWithImages(fragment.activity, list, scheduleFetchFrom(fragment),
                        topicId, topicName)
            }
        }
        val imageSelector = MediaPickerReceiver(fragment, MediaPickerReceiver.adaptListener(imageSelect), false, scheduleFetchFrom(fragment))
        imageSelector.apply {
            takePhotoListener = object : MediaPickerReceiver.TakePhotoListener{
                override fun onTakePhoto(path: String) {
                    FeedPublishActivity.startWithImages(fragment.activity, listOf(path),
                            scheduleFetchFrom(fragment), topicId, topicName)
                }

            }

            videoListener = object : MediaPickerReceiver.VideoSelectListener{
                override fun onVideoSelect(path: String?, duration: Long, cover: String, width: Long, height: Long) {
                    // A null path does nothing. A cut video comes back through
                    // cut_video_request_code.
                    path?.let {
                        VideoCutActivity.start(fragment, it, cut_video_request_code)
                    }
                }

            }

            selectionMode = 9
        }

        val dialog = PhotoActionDialog(fragment.activity!!, object : PhotoActionDialog.PhotoActionListener {
            override fun onTakePhotoSelected() {
                val permission = PermissionHelper(fragment, arrayOf(Manifest.permission.CAMERA))
                permission.onGranted = object : PermissionAction() {
                    override fun call() {
                        // The permission result can arrive after the activity has begun finishing,
                        // so the camera is not opened then.
                        if (!activity.isFinishing) {
                            imageSelector.openCamera()
                        }
                    }
                }
                permission.onRationale = object : PermissionRationale(){
                    override fun call(permissionName: String) {

                    }
                }
                permission.onDenied = object : PermissionAction() {
                    override fun call() {
                        ToastUtils.show(R.string.tip_camera_refuse, false)
                    }
                }
                // request code of the camera permission for taking a photo
                permission.request(3466)
                // The listener ignores every request code except 3466, so other permission results
                // on this fragment never reach this helper.
                fragment.addPermissionResultListener(BaseFragment.PermissionResultListener { requestCode, permissions, grantResults ->
                    if (requestCode == 3466) {
                        permission.onRequestPermissionsResult(requestCode, permissions, grantResults)
                    }
                })
            }

            override fun onLocalPhotoSelected() {
                 imageSelector.openMultiPicker()
            }

            override fun onTakeVideoSelected() {
                val permission = PermissionHelper(fragment,
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permission.onGranted = object : PermissionAction() {
                    override fun call() {
                        // This guard has the same reason as the camera case: the result may arrive
                        // while the activity is finishing.
                        if (!activity.isFinishing) {
                            VideoRecordActivity.start(activity, scheduleFetchFrom(fragment))
                        }
                    }
                }
                permission.onRationale = object : PermissionRationale(){
                    override fun call(permissionName: String) {

                    }
                }
                permission.onDenied = object : PermissionAction() {
                    override fun call() {
                        ToastUtils.show(R.string.tip_camera_refuse, false)
                    }
                }
                // request code of the permissions for recording a video
                permission.request(4329)
                fragment.addPermissionResultListener(BaseFragment.PermissionResultListener { requestCode, permissions, grantResults ->
                    if (requestCode == 4329) {
                        permission.onRequestPermissionsResult(requestCode, permissions, grantResults)
                    }
                })
            }
        }, scheduleFetchFrom(fragment), true)
        dialog.show()

        // A result from the cut screen opens the publish screen only when it is RESULT_OK and
        // carries a Video extra. All other request codes go to the picker for its camera and
        // gallery results.
        fragment.addActivityResultListener { requestCode, resultCode, data ->
            if(requestCode == cut_video_request_code){
                if(resultCode == Activity.RESULT_OK && data != null){
                    val video = data.getParcelableExtra<Video>(VideoCutActivity.getResultKey())
                    video?.let { video ->
                        FeedPublishActivity.startWithVideo(fragment.activity,
                                FeedPublishModel.VideoInfo2(video.videoId, video.coverUrl, video.fileSize, video.index, video.sortOrder), scheduleFetchFrom(fragment),
                                topicId, topicName)
                    }
                }
            }else{
                imageSelector.onActivityResult(requestCode, resultCode, data)
            }

        }
    }

    /**
     * Maps the caller's runtime type to a source label, and the first match wins. UserFragment and
     * MyFeedListFragment share "feed_profile". Any other type, including null, gives "other".
     */
    fun <T> scheduleFetchFrom(fragment: T): String  = when (fragment) {
        is MomentsFeedFragment -> {
            "feed_explore"
        }
        is UserFragment -> {
            "feed_profile"
        }
        is MyFeedListFragment -> {
            "feed_profile"
        }
        is TopicFeedListFragment -> {
            "feed_topic"
        }
        else -> "other"
    }
}
