/*
 * Runs the onboarding step where the user picks a profile photo, uploads it and then saves the
 * profile. initViews creates the ProfileEditViewModel and the media picker. loadData reads the
 * User passed in the arguments, shows any existing avatar, and observes upload and save results
 * from the view model. Tapping the avatar area opens a photo source dialog, which leads to
 * uploadAvatar. The complete button saves only once an image with an id exists, and the picker's
 * state is saved and restored with the fragment so a pending selection survives recreation.
 */
package app.profile.birthday

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import app.analytics.AnalyticsTracker
import e.n.b.d.dialog.PhotoActionDialog
import app.dragsort.MediaPickerReceiver
import app.profile.edit.ProfileEditViewModel
import app.ui2.BaseProgressFragment
import app.ui2.ProgressStateObserver
import e.n.c.cement.viewmodel.BaseViewModel
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.user.view.AddProfileActivity
import com.zenrodor.framework.domain.Image
import com.zenrodor.framework.domain.User
import common.permission.PermissionRequest as PermissionHelper
import base.util.ToastUtils
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import sg.olaa.chat.R
import unnamed.ViewUtils
import common.util.DisplayUtils

class AddAvatarFragment : BaseProgressFragment(), View.OnClickListener {

    var btnComplete: Button? = null
    private var tvBack: TextView? = null
    var rlAvatar: RelativeLayout? = null
    var ivAvatar: ImageView? = null

    var user: User? = null
    /**
     * Set in initViews; onActivityResult checks isInitialized because a result can arrive before
     * this exists.
     */
    lateinit var imageSelector: MediaPickerReceiver
    /**
     * Starts as the user's existing avatar in loadData; the complete button proceeds only when its
     * id is non-empty.
     */
    var image: Image? = null
    var permissionHelper: PermissionHelper? = null

    companion object {
        @JvmStatic
        fun newInstance(): AddAvatarFragment {
            return AddAvatarFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_add_photo
    }

    override fun createViewModel(): BaseViewModel {
        return ViewUtils.getViewModelProvider(this).get(ProfileEditViewModel::class.java)
    }

    override fun initViews(view: View) {
        //获取viewModel，设置viewModel
        viewModel = createViewModel()
        // Bound to the view lifecycle, so the progress UI stops following loadingState once the
        // view is destroyed.
        viewModel.loadingState.observe(viewLifecycleOwner, ProgressStateObserver(this))

        btnComplete = findViewById(R.id.btn_complete) as Button?
        tvBack = findViewById(R.id.tv_back) as TextView?
        rlAvatar = findViewById(R.id.rl_avatar) as RelativeLayout?
        rlAvatar?.post(CoverResizeTask(this))
        ivAvatar = findViewById(R.id.iv_avatar) as ImageView?
        (activity as AddProfileActivity).updateProgress(80)
        imageSelector = MediaPickerReceiver(this, PhotoSelectCallback(this), true, "login")
        imageSelector.takePhotoListener = TakePhotoCallback(this)
        btnComplete?.setOnClickListener(this)
        tvBack?.setOnClickListener(this)
        rlAvatar?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_complete -> {
                //先判断是否选择了用户头像
                if (!image?.id.isNullOrEmpty()) {
                    AnalyticsTracker.logClick("login.onboarding", "onboarding.photo")
                    user?.let {
                        // The progress text is set before saveProfile so the loading state started
                        // by the save already has its message.
                        setProgressMessage(DisplayUtils.getString(R.string.loading))
                        (viewModel as ProfileEditViewModel).saveProfile(it)
                    }
                } else {
                    //没有选择头像
                    ToastUtils.show(DisplayUtils.getString(R.string.add_profile_select_avatar), Toast.LENGTH_SHORT, false)
                }
            }
            R.id.tv_back -> {
                fragmentManager?.popBackStack()
            }
            R.id.rl_avatar -> {
                activity?.let {
                    showDialog(PhotoActionDialog(it, PhotoSourceCallback(this), "login", false))
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The helper receives this code's result only when permissionHelper is set, and then
        // returns; any other code, or this code with no helper, goes to permissionCallback
        // instead.
        if (requestCode == 3464) {
            permissionHelper?.let {
                it.onRequestPermissionsResult(requestCode, permissions, grantResults)
                return
            }
        }
        permissionCallback?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        imageSelector.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // The picker restores its state before the base class handles the restore.
        imageSelector.restoreState(savedInstanceState)
        super.onViewStateRestored(savedInstanceState)
    }

    override fun loadData() {
        // Same key AddNicknameFragment uses for the User it hands forward.
        user = arguments?.getSerializable("addUserProfile") as User?
        user?.let {
            image = it.userAvatar
            val avatarUrl = image?.thumbnail
            // No image view or an empty thumbnail gives the inactive continue background;
            // otherwise the thumbnail is loaded and the active background is used.
            if (ivAvatar == null || avatarUrl.isNullOrEmpty()) {
                btnComplete?.background = DisplayUtils.getDrawable(R.drawable.bg_add_profile_name_continue_unselect)
            } else {
                val request = ImageLoader.with(this) as ImageRequestBuilder
                request.setModel(avatarUrl)
                request.into(ivAvatar!!)
                btnComplete?.background = DisplayUtils.getDrawable(R.drawable.bg_add_profile_name_continue)
            }
        }
        //上传图片监听
        (viewModel as ProfileEditViewModel).uploadedImage.observe(this, UploadPhotoObserver(this))
        (viewModel as ProfileEditViewModel).uploadStatus.observe(this, CommitResultObserver(this))
    }

    /**
     * 上传头像
     */
    fun uploadAvatar(path: String) {
        try {
            // Returns silently if the fragment is detached; any exception from the upload call is
            // logged, not rethrown.
            activity ?: return
            setProgressMessage(DisplayUtils.getString(R.string.uploading))
            (viewModel as ProfileEditViewModel).uploadAvatar(path, -1, "login")
        } catch (e: Exception) {
            MDLog.printErrStackTrace("colomboMedia", e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The shared listener sees the result first, then the picker, if it was created.
        activityResultListener?.onActivityResultReceived(requestCode, resultCode, data)
        if (::imageSelector.isInitialized) {
            imageSelector.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
