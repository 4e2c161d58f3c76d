/*
 * Displays a push-driven dialog described by a serialized DialogData extra, and hosts the photo
 * picking, permission and avatar upload machinery that the dialog's button actions are given
 * access to. handleIntentParam runs the data's optional action and then shows either a scrolling
 * image-tip dialog or a plain CommonDialog, on creation and again for each new intent.
 * ProfileEditViewModel's upload and loading LiveData drive one shared progress indicator, and
 * MediaPickerReceiver is fed activity results and saved state. EventBus events, registered in
 * onCreate and unregistered in onDestroy, open the image picker or start a camera permission
 * request whose result is routed back through onRequestPermissionsResult.
 */
package com.zenrodor.colombo.im.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import common.permission.PermissionRequest
import app.account.AccountManager
import app.dragsort.MediaPickerReceiver
import app.ui2.BaseActivity
import app.ui.dialog.CommonDialog
import app.event.LogoutEvent
import app.event.ReloginEvent
import app.chat.im.report.CameraRefuseToast
import app.chat.im.report.ClosePopupAction
import app.chat.im.report.EmptyStringCallback
import app.chat.im.report.NegativeButtonAction
import app.chat.im.report.NoOpDialogListener
import app.chat.im.report.PositiveButtonAction
import app.chat.im.report.SystemDismissListener
import app.chat.im.report.SystemImageSelectListener
import app.chat.im.report.SystemImageUploadObserver
import app.chat.im.report.SystemNegativeButtonAction
import app.chat.im.report.SystemPositiveButtonAction
import app.chat.im.report.SystemTakePhotoListener
import app.praise.dialog.CommonImageTipDialog
import app.praise.dialog.CommonImageTipDialogData
import app.profile.edit.ProfileEditViewModel
import radio.RadioParam
import com.zenrodor.colombo.common.model.domain.DialogData
import com.zenrodor.framework.domain.User
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R

class SystemPushDialogActivity : BaseActivity() {

    /**
     * Created in onCreate, so it is null before then; activity results and instance state are
     * forwarded to it.
     */
    var mediaReceiver: MediaPickerReceiver? = null

    /**
     * Assigned in onCreate; calling updateCurrentUser or uploadAvatar before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userViewModel: ProfileEditViewModel

    /**
     * Read from AccountManager once in onCreate; updateCurrentUser saves whatever this object
     * holds at call time and does nothing while it is null.
     */
    var currentUser: User? = null

    /**
     * Kept so onRequestPermissionsResult can hand results to the request; each ReloginEvent
     * replaces it.
     */
    private var permissionDialog: PermissionRequest? = null

    companion object{
        /**
         * The extra key must match the one read in handleIntentParam, otherwise the activity opens
         * without showing any dialog.
         */
        fun start(activity: FragmentActivity, dialogData: DialogData){
            activity.startActivity(Intent(activity, SystemPushDialogActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putSerializable("system_push_param", dialogData)
                })
            })
            activity.overridePendingTransition(0, 0) // 禁用入场动画
        }
    }

    fun updateCurrentUser() {
        currentUser?.let { userViewModel.saveProfile(it) }
    }

    /**
     * Returns silently when the extra is missing; a non-DialogData value stored under the key
     * makes the cast throw ClassCastException.
     */
    private fun handleIntentParam() {
        val money = intent?.getSerializableExtra("system_push_param")
        if (intent != null && money != null) {
            val data = money as DialogData
            // The action runs before the dialog is built, whichever dialog type is chosen.
            data.action?.let {
                RadioParam.RadioTask(it, this).execute()
            }
            // Only the exact SCROLL name selects the image-tip dialog; a null, empty or any other
            // type string falls through to CommonDialog.
            if (!data.dialogType.isNullOrEmpty() && data.dialogType == DialogData.DialogType.SCROLL.name) {
                val sendMap: List<DialogData.ContentData>? = data.contentList
                val mapList = ArrayList<CommonImageTipDialogData>()
                // Without content from the push, fall back to the built-in photo tips
                if (sendMap == null) {
                    // The four fallback pages share one title and differ only in description and
                    // image.
                    val title = getString(R.string.edit_photo_dialog_title)
                    val desc = getString(R.string.edit_photo_dialog_animal_info)
                    val img = "https://cdn.example/images/photo_tip_1.jpg"
                    mapList.add(CommonImageTipDialogData(title, desc, img))

                    val titleTwo = getString(R.string.edit_photo_dialog_title)
                    val descTwo = getString(R.string.edit_photo_dialog_view_info)
                    val imgTwo = "https://cdn.example/images/photo_tip_2.jpg"
                    mapList.add(CommonImageTipDialogData(titleTwo, descTwo, imgTwo))

                    val titleThree = getString(R.string.edit_photo_dialog_title)
                    val descThree = getString(R.string.edit_photo_dialog_cartoon_info)
                    val imgThree = "https://cdn.example/images/photo_tip_3.jpg"
                    mapList.add(CommonImageTipDialogData(titleThree, descThree, imgThree))

                    val titleFour = getString(R.string.edit_photo_dialog_title)
                    val descFour = getString(R.string.edit_photo_dialog_star_info)
                    val imgFour = "https://cdn.example/images/photo_tip_4.jpg"
                    mapList.add(CommonImageTipDialogData(titleFour, descFour, imgFour))
                } else {
                    // Items missing any of title, content or image are skipped, e.g. three items
                    // where one lacks an image give two pages; an empty list is passed through
                    // unchanged.
                    sendMap.forEach {
                        if (it.title != null && it.content != null && it.image != null) {
                            mapList.add(CommonImageTipDialogData(it.title!!, it.content!!, it.image!!))
                        }
                    }
                }
                // Missing buttons get empty labels but keep their actions; button clicks do not
                // dismiss this dialog, while back and outside touches can, the reverse of the
                // CommonDialog branch below.
                CommonImageTipDialog.newInstance(mapList)
                        .setOnDismissListener(SystemDismissListener(this))
                        .setLifecycleListener(NoOpDialogListener())
                        .setDismissOnMainClick(false)
                        .setDismissOnSubClick(false)
                        .setPositiveButton(data.positiveButton?.name ?: "", SystemPositiveButtonAction(this, data))
                        .setNegativeButton(data.negativeButton?.name ?: "", SystemNegativeButtonAction(this, data))
                        .setDialogCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .show(supportFragmentManager, "")
            } else {
                // Absent fields become empty strings, and back presses and outside touches are
                // disabled for this dialog.
                CommonDialog.newInstance().apply {
                    titleText = data.title ?: ""
                    contentText = data.content ?: ""
                    imageUrl = data.image ?: ""
                    cancelText = data.negativeButton?.name ?: ""
                    confirmText = data.positiveButton?.name ?: ""
                    cancelOnTouchOutsideFlag = false
                    cancelOnTouchOutside = false
                    cancelable = false
                    confirmListener = PositiveButtonAction(this@SystemPushDialogActivity, data)
                    cancelListener = NegativeButtonAction(this@SystemPushDialogActivity, data)
                }.show(supportFragmentManager, "")
            }
        }
    }

    /**
     * A null path is ignored; completion is reported through the uploadStatus and uploadedImage
     * observers set in onCreate.
     */
    fun uploadAvatar(localUrl: String?) {
        if (localUrl != null) {
            val type = 0
            userViewModel.uploadAvatar(localUrl, type, "avatar_fake")
        }
    }

    /**
     * Placed after super.finish so the exit transition is also suppressed.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0) // 禁用出场动画
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mediaReceiver?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * handleIntentParam runs after the view model, user and media receiver exist, so anything it
     * triggers finds them initialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_push_dialog)
        userViewModel = ViewModelProviders.of(this).get(ProfileEditViewModel::class.java)
        currentUser = AccountManager.getInstance().user
        mediaReceiver = MediaPickerReceiver(this, SystemImageSelectListener(
                this), true, "profile")
        mediaReceiver?.takePhotoListener = SystemTakePhotoListener(
                this)
        // A value of 1 shows the progress indicator and any other value, null included, hides it;
        // since loadingState drives the same indicator, loading going to 0 hides it even while
        // uploadStatus is still 1.
        userViewModel.uploadStatus.observe(this, Observer { uploading ->
            if (uploading == 1) showProgress(null, getString(R.string.loading)) else cancelProgress()
        })
        userViewModel.uploadedImage.observe(this, SystemImageUploadObserver(
                this))
        userViewModel.loadingState.observe(this, Observer { loading ->
            if (loading == 1) showProgress(null, getString(R.string.loading)) else cancelProgress()
        })
        handleIntentParam()
        // Registered after the first dialog is shown; events posted earlier in onCreate are not
        // received.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Opens the image picker on the main thread whenever a LogoutEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LogoutEvent) {
        mediaReceiver?.openImagePicker()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ReloginEvent) {
        // Request code 100 comes back through onRequestPermissionsResult to handleResult, which
        // chooses between the granted, denied and refused callbacks.
        permissionDialog = PermissionRequest(this, arrayOf<String>(Manifest.permission.CAMERA)).apply {
            onGranted = ClosePopupAction(this@SystemPushDialogActivity)
            onDenied = EmptyStringCallback()
            onRefused = CameraRefuseToast()
            request(100)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes handleIntentParam read the new extras instead of those
        // from the launch.
        setIntent(intent)
        handleIntentParam()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionDialog?.handleResult(requestCode, permissions, grantResults)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // The receiver restores its state before the superclass restores the views.
        mediaReceiver?.restoreState(savedInstanceState)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The receiver's state is written into the same bundle before the superclass saves the
        // views.
        mediaReceiver?.saveState(outState)
        super.onSaveInstanceState(outState)
    }
}
