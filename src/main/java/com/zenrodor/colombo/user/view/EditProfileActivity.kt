/*
 * Shows a user's profile in an edit form where photos, text fields, gender, birthday, languages,
 * religion and interest tags can be changed, and hands the edited User to ProfileEditViewModel for
 * saving. onCreate reads the User from the launching intent and keeps a clone as originUser for
 * change detection. It then wires listener objects and view-model observers and fills the form;
 * those listeners receive this activity, and its public members such as saveProfile,
 * showPhotoPicker, uploadAvatar and cancelUpload are open to them. photos backs editPhotoView and
 * is copied into currentUser only when fillUserFromForm runs; image picking goes through
 * imageSelector, which receives this activity's result and saved-state callbacks.
 */
package com.zenrodor.colombo.user.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.common.ui.EditPhotoView
import com.zenrodor.colombo.common.ui.MomoScrollView
import com.zenrodor.colombo.user.utils.BirthdayUtils
import com.zenrodor.colombo.user.utils.TooLongValidator
import com.zenrodor.framework.domain.Image
import com.zenrodor.framework.domain.OlaaTag
import com.zenrodor.framework.domain.User
import com.zenrodor.framework.ui.NestScrollEditText
import com.zenrodor.view.OlaaEditText
import com.zenrodor.view.OlaaTextView
import app.analytics.AnalyticsTracker
import app.ui2.BaseActivity
import app.core.kit.config.AppUtils
import app.core.kit.config.LogConfig
import language.LanguageSpUtils
import app.dragsort.MediaPickerReceiver
import app.ui.dialog.CommonDialog
import chat.im.state.DialogEvent
import e.n.b.d.dialog.PhotoActionDialog
import app.praise.dialog.CommonImageTipDialog
import app.praise.dialog.CommonImageTipDialogData
import app.profile.birthday.BirthdayPickListenerImpl
import core.app.main.profile.listener.CameraGrantedListener
import app.profile.birthday.CameraRefuseTip
import app.profile.birthday.ChooseSettingAnalytics
import app.profile.birthday.EditProfileCommitObserver
import app.profile.birthday.EditProfileFinishListener
import app.profile.birthday.EditProfileItemClickListener
import app.profile.birthday.EditProfileItemLongClickListener
import app.profile.birthday.EditProfileSaveListener
import app.profile.birthday.EmptyStringCallback
import app.profile.birthday.GalleryDialogRunnable
import app.profile.birthday.EditProfileImageSelectListener as ImageSelectListenerImpl
import app.profile.birthday.InterestTagSpan
import app.profile.birthday.LanguageConfirmListener
import app.profile.birthday.MultiChoiceLimitListener
import app.profile.birthday.PhotoSourceListener
import app.profile.birthday.ProfileEditClickListener
import app.profile.birthday.ProfilePhotoUploadObserver
import app.profile.birthday.ReligionSelectListener
import app.profile.birthday.EditProfileMoveListener as RemovePhotoListener
import app.profile.birthday.ResetPhotoListAction
import app.profile.birthday.ShotSettingAnalytics
import app.profile.birthday.ShowSettingAnalytics
import app.profile.birthday.EditProfileTakePhotoListener as TakePhotoListenerImpl
import app.profile.birthday.TouchBlockListener
import app.profile.birthday.UploadCancelListener
import app.profile.birthday.UploadConfirmLogger
import app.profile.edit.ProfileEditViewModel
import app.log.ImLogger
import app.util.StringUtils
import common.permission.PermissionRequest as PermissionHelper
import common.thread.BackgroundExecutor
import base.util.ToastUtils
import kotlinx.android.synthetic.main.activity_editprofile.*
import java.time.LocalDate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R
import common.util.DisplayUtils
import java.util.Calendar
import java.util.Locale
import java.util.Random

class EditProfileActivity : BaseActivity() {

    /**
     * Read from the "isFromShamDialog" intent extra; when true, onCreate opens the photo picker in
     * mode 0 straight away.
     */
    private var fromShamDialog = false
    /**
     * Created in onCreate; onActivityResult for every request code other than tagRequestCode,
     * onSaveInstanceState and onRestoreInstanceState all forward to it.
     */
    lateinit var imageSelector: MediaPickerReceiver
    private lateinit var userViewModel: ProfileEditViewModel
    /**
     * Snapshot of the incoming user, cloned before any form value is copied back, which
     * onBackPressed compares against to decide whether edits are unsaved.
     */
    private lateinit var originUser: User
    /**
     * Stays null until requestCameraPermission runs; held so onRequestPermissionsResult can pass
     * results back to the helper that asked.
     */
    private var permissionHelper: PermissionHelper? = null
    /**
     * Request code for EditTagActivity, which separates the tag result from image-picker results
     * in onActivityResult.
     */
    private val tagRequestCode = 10

    var scrollView: MomoScrollView? = null
        private set


    /**
     * In showPhotoPicker, 0 selects the illustrated tip dialog and any other value the
     * PhotoActionDialog; uploadAvatar also passes it on to the view model.
     */
    var mode = 0

    /**
     * Working photo list shown by editPhotoView; onCreate fills it from the user, cancelUpload
     * trims it, and fillUserFromForm puts it on currentUser.
     */
    val photos: MutableList<Image> = ArrayList()

    var currentUser: User? = null

    /**
     * True when any image currently in editPhotoView is still uploading; an empty list gives
     * false.
     */
    val isPhotoUploading: Boolean
        get() {
            val images = editPhotoView.imageList
            return images.any { it.isUploading }
        }

    /**
     * Checks in a fixed order (at least one photo, then a non-blank username, then a checked
     * gender button) and shows only the first failing toast. For example, with no photos and an
     * empty name, only the photo tip appears. Only when all three pass is the form copied into
     * currentUser and sent to the view model. A null currentUser makes the call do nothing.
     */
    fun saveProfile() {
        if (currentUser != null) {
            if (photos.size == 0) {
                ToastUtils.show(R.string.edit_tip_photo, false)
            } else if (findViewById<OlaaEditText>(R.id.username)!!.text.toString().trim().isEmpty()) {
                ToastUtils.show(R.string.edit_tip_name, false)
            } else {
                // Gender is written before the other fields; when neither button is checked the
                // method returns before fillUserFromForm, so no text field is copied.
                if (findViewById<RadioButton>(R.id.genderMale)!!.isChecked) {
                    currentUser!!.gender = User.Gender.MALE
                } else if (findViewById<RadioButton>(R.id.genderFemale)!!.isChecked) {
                    currentUser!!.gender = User.Gender.FEMALE
                } else {
                    ToastUtils.show(R.string.edit_tip_gender, false)
                    return
                }
                fillUserFromForm()
                userViewModel.saveProfile(currentUser!!)
            }
        }
    }

    /**
     * Copies the trimmed text of each edit field and the photo list into currentUser, so
     * currentUser must be non-null. Birthday, gender, religion, languages and interests are not
     * read here. Both saveProfile and onBackPressed call it, so their checks see what is on
     * screen.
     */
    private fun fillUserFromForm() {
        currentUser!!.username = findViewById<OlaaEditText>(R.id.username)!!.text.toString().trim()
        currentUser!!.hometown = findViewById<OlaaEditText>(R.id.homeTown)!!.text.toString().trim()
        currentUser!!.location = findViewById<OlaaEditText>(R.id.city)!!.text.toString().trim()
        currentUser!!.career = findViewById<OlaaEditText>(R.id.job)!!.text.toString().trim()
        currentUser!!.education = findViewById<OlaaEditText>(R.id.school)!!.text.toString().trim()
        currentUser!!.signature = findViewById<NestScrollEditText>(R.id.signature)!!.text.toString().trim()
        currentUser!!.photos = photos
    }

    /**
     * In mode 0, shows a paged tip dialog of four entries that share one title and differ in info
     * text and sample image; its positive button is local photo and its negative button is take
     * photo, each with its own analytics listener. Any other mode shows PhotoActionDialog with the
     * "profile" tag.
     */
    fun showPhotoPicker() {
        if (mode == 0) {
            val dataList = ArrayList<CommonImageTipDialogData>()
            dataList.add(CommonImageTipDialogData(getString(R.string.edit_photo_dialog_title),
                getString(R.string.edit_photo_dialog_animal_info),
                "https://cdn.example/image/BD/AC/BDAC4C53-C4C4-4CCE-9FB6-3839CEED0B6B20200504_L.jpg"
            ))
            dataList.add(CommonImageTipDialogData(getString(R.string.edit_photo_dialog_title),
                getString(R.string.edit_photo_dialog_view_info),
                "https://cdn.example/image/F3/EA/F3EA6A72-F52A-4A57-9561-551F5C99197920200504_L.jpg"
            ))
            dataList.add(CommonImageTipDialogData(getString(R.string.edit_photo_dialog_title),
                getString(R.string.edit_photo_dialog_cartoon_info),
                "https://cdn.example/image/21/07/210706A9-AC38-43E6-A48A-0ACBF3D67CDB20200504_L.jpg"
            ))
            dataList.add(CommonImageTipDialogData(getString(R.string.edit_photo_dialog_title),
                getString(R.string.edit_photo_dialog_star_info),
                "https://cdn.example/image/D0/AA/D0AA177A-0DC9-4ED2-9F48-59C483D8929920200504_L.jpg"
            ))
            // ShowSettingAnalytics is attached as the dialog's lifecycle listener, and the
            // fragment is shown with an empty tag.
            CommonImageTipDialog.newInstance(dataList)
                .setLifecycleListener(ShowSettingAnalytics())
                .setPositiveButton(
                    DisplayUtils.getString(R.string.word_localphoto),
                    ChooseSettingAnalytics(this)
                )
                .setNegativeButton(
                    DisplayUtils.getString(R.string.word_takephoto),
                    ShotSettingAnalytics(this)
                )
                .setDialogCancelable(true)
                .setCanceledOnTouchOutside(true)
                .show(supportFragmentManager, "")
        } else {
            showDialog(PhotoActionDialog(this, PhotoSourceListener(this@EditProfileActivity), "profile", false))
        }
    }

    /**
     * Logs a "show" analytics event for the unsaved-while-uploading notice, then opens a dialog.
     * Its confirm button, labelled with word_sure, runs UploadCancelListener, and its cancel
     * button, labelled with cancel_photo_upload, runs UploadConfirmLogger.
     */
    fun showUploadingTip() {
        val params = Bundle()
        params.putString("page", "notice.system")
        params.putString("action", "unsave.uploading")
        MDLog.e("FirebaseLog", "event:show params: $params", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("show", params)
        CommonDialog.newInstance().apply {
            titleText = DisplayUtils.getString(R.string.word_tip)
            contentText = DisplayUtils.getString(R.string.photos_uploading_tips)
            confirmText = DisplayUtils.getString(R.string.word_sure)
            cancelListener = UploadConfirmLogger()
            cancelText = DisplayUtils.getString(R.string.cancel_photo_upload)
            confirmListener = UploadCancelListener(this@EditProfileActivity)
            cancelOnTouchOutsideFlag = true
            cancelOnTouchOutside = false
        }.show(supportFragmentManager, "")
    }

    /**
     * Builds a fresh helper for the CAMERA permission on each call, replacing any earlier one, and
     * requests it with code 100. The grant, refuse and deny outcomes go to the three listeners set
     * here, and onRequestPermissionsResult forwards to this helper.
     */
    fun requestCameraPermission() {
        permissionHelper = PermissionHelper(this, arrayOf(Manifest.permission.CAMERA)).apply {
            grantedListener = CameraGrantedListener(this@EditProfileActivity)
            refusedListener = CameraRefuseTip()
            deniedCallback = EmptyStringCallback()
            request(100)
        }
    }

    /**
     * Only tagRequestCode is handled here; every other request code, including photo picker and
     * camera results, goes to imageSelector.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == tagRequestCode) {
            // Cancelled or empty results leave the tags as they are.
            if (resultCode != RESULT_OK || data == null) {
                return
            }
            // The "tags" extra may be absent, in which case interests becomes null; a null
            // currentUser leaves everything as it was.
            val tags = data.getParcelableArrayListExtra<OlaaTag>("tags")
            currentUser?.interests = tags

            // The chips are redrawn from currentUser.likeTags; when that is null, renderTags is
            // not called and the old chips stay.
            currentUser?.likeTags?.let { renderTags(it) }
        } else {
            imageSelector.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Copies the form into currentUser first, so typed but unsaved text counts. A true result
     * opens a dialog whose confirm runs EditProfileSaveListener and whose cancel runs
     * EditProfileFinishListener; otherwise the default back handling runs. It relies on
     * currentUser being non-null, which onCreate makes sure of by finishing early.
     */
    override fun onBackPressed() {
        fillUserFromForm()
        val origin = originUser
        val user = currentUser!!
        // any edited field, tag, photo or language counts as an unsaved change
        var changed = origin.birthday != user.birthday ||
                origin.username != user.username ||
                origin.hometown != user.hometown ||
                origin.location != user.location ||
                origin.career != user.career ||
                origin.education != user.education ||
                origin.signature != user.signature ||
                origin.religion != user.religion ||
                origin.languages?.size != user.languages?.size ||
                origin.interests?.size != user.interests?.size ||
                origin.photos?.size != user.photos?.size
        // When list sizes match, this checks whether every original interest is still present,
        // regardless of order. For example, origin [x, y] and user [x, z] have equal sizes, but y
        // is missing, so changed becomes true.
        if (!changed && origin.interests != null && user.interests != null) {
            changed = origin.interests!!.any { !user.interests!!.contains(it) }
        }
        // Photos are compared by position, so a reorder counts as a change. For example, [a, b]
        // becoming [b, a] differs at index 0.
        if (!changed && origin.photos != null && user.photos != null) {
            changed = user.photos!!.size != origin.photos!!.size ||
                    user.photos!!.indices.any { user.photos!![it] != origin.photos!![it] }
        }
        // Languages, like interests, are compared by membership of the original entries, so a
        // reorder alone is not a change.
        if (!changed && origin.languages != null && user.languages != null) {
            changed = origin.languages!!.any { !user.languages!!.contains(it) }
        }
        if (changed) {
            CommonDialog.newInstance().apply {
                titleText = DisplayUtils.getString(R.string.word_tip)

                contentText = DisplayUtils.getString(R.string.tip_edit_exit)

                confirmText = DisplayUtils.getString(R.string.tip_upload_photo_back)
                cancelListener = EditProfileFinishListener(this@EditProfileActivity)
                cancelText = DisplayUtils.getString(R.string.tip_upload_photo_sure)
                confirmListener = EditProfileSaveListener(this@EditProfileActivity)
                cancelOnTouchOutsideFlag = true
                cancelOnTouchOutside = false
            }.show(supportFragmentManager, "")
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Dispatches by view id; ids not listed fall into the empty else branch and do nothing.
     */
    fun onClick(v: View) {
        when (v.id) {
            // The age text is in "year-month-day" form as written by onCreate, and presets the
            // picker. Month minus 1 matches Calendar's zero-based months: for example, "1995-3-7"
            // sets year 1995, month 2 (March) and day 7. Empty text leaves the calendar at the
            // current date.
            R.id.ageLayout -> {
                val calendar = Calendar.getInstance()
                val ageText = findViewById<OlaaTextView>(R.id.age)!!.text.toString()
                if (!TextUtils.isEmpty(ageText)) {
                    val parts = ageText.split("-").toTypedArray()
                    calendar[parts[0].toInt(), parts[1].toInt() - 1] = parts[2].toInt()
                }
                BirthdayUtils.showTimePicker(this, BirthdayPickListenerImpl(this), calendar)
            }
            // Logs a tags-edit click event and opens EditTagActivity with the current user; the
            // result returns through onActivityResult under tagRequestCode.
            R.id.editTag -> {
                val params = Bundle()
                params.putString("page", "profile.edit")
                params.putString("action", "tags.edit")
                MDLog.e("FirebaseLog", "event:click params: $params", null)
                AnalyticsTracker.firebaseAnalytics?.logEvent("click", params)
                val intent = Intent(this, EditTagActivity::class.java)
                intent.putExtra("user", currentUser)
                startActivityForResult(intent, tagRequestCode)
            }
            // Builds parallel arrays from the configured language map, with names taken from the
            // values and selections set when the user's language codes contain the key. For
            // example, entries {en: English, fr: French} with user languages [fr] give names
            // [English, French] and selections [false, true]. The same selections array is shared
            // with both listeners, so checks made in the dialog are what LanguageConfirmListener
            // reads.
            R.id.languageLayout -> {
                val entries = LogConfig.config?.languages
                val languageTextView = findViewById<OlaaTextView>(R.id.language)!!
                if (entries != null && currentUser != null) {
                    val names = Array(entries.size) { "" }
                    val selections = BooleanArray(entries.size)
                    var i = 0
                    for (entry in entries) {
                        names[i] = entry.value
                        selections[i] = if (currentUser!!.languages != null) currentUser!!.languages!!.contains(entry.key) else false
                        i++
                    }
                    val builder = AlertDialog.Builder(this)
                            .setMultiChoiceItems(names, selections, MultiChoiceLimitListener(selections))
                            .setPositiveButton(R.string.word_sure, LanguageConfirmListener(this, selections, names, entries, languageTextView))
                    showDialog(builder.create())
                } else {
                    // A missing config or user opens no dialog; the error is logged with process
                    // and thread ids, and any exception thrown by the logger is caught and written
                    // to MDLog instead.
                    try {
                        ImLogger.logError("EditProfile", "",
                                "",
                                0,
                                Process.myPid(),
                                Thread.currentThread().id,
                                Looper.getMainLooper().thread.id,
                                "entries is null or currentUser is null")
                    } catch (e: Exception) {
                        MDLog.e("EditProfile", "loge:${e.message}", null)
                    }
                }
            }
            R.id.religionLayout -> {
                // The saved app language wins; if none is saved, or it is empty, the device
                // locale's language code is the lookup key.
                var configKey = LanguageSpUtils.instance.getLanguage()
                if (configKey == null || configKey.isEmpty()) {
                    configKey = Locale.getDefault().language
                }
                var religions = LogConfig.config?.religionConfig?.get(configKey)
                if (religions == null || religions.isEmpty()) {
                    // fall back to the English list
                    religions = LogConfig.config?.religionConfig?.get(Locale.ENGLISH.language)
                }
                val religionTextView = findViewById<OlaaTextView>(R.id.religion)!!
                // With neither the chosen language nor the English fallback configured, the tap
                // opens nothing.
                if (religions == null) {
                    return
                }
                // Preselects the entry whose display value equals the current text; -1 means no
                // match, so the dialog opens with nothing checked.
                var selectIndex = -1
                val selectedValue = religionTextView.text.toString()
                val names = Array(religions.size) { "" }
                var i = 0
                for (entry in religions) {
                    names[i] = entry.value
                    if (TextUtils.equals(selectedValue, entry.value)) {
                        selectIndex = i
                    }
                    i++
                }
                val builder = AlertDialog.Builder(this)
                        .setSingleChoiceItems(names, selectIndex, ReligionSelectListener(this, religionTextView, names, religions))
                showDialog(builder.create())
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editprofile)
        setTitle(R.string.editprofile_title)

        // The user arrives as a Serializable extra under "user", the same key that start and the
        // tag-editing intent use.
        currentUser = intent.getSerializableExtra("user") as User?
        fromShamDialog = intent.getBooleanExtra("isFromShamDialog", false)
        //拉起图片选择对话框
        if (fromShamDialog) {
            mode = 0
            showPhotoPicker()
        }

        scrollView = this.findViewById(R.id.scrollView)
        findViewById<EditPhotoView>(R.id.editPhotoView)!!.setOnItemClickListener(EditProfileItemClickListener(this))
        editPhotoView.setDeleteClickListener(RemovePhotoListener(this))
        editPhotoView.setOnItemLongClickListener(EditProfileItemLongClickListener(this))
        // The drag-complete callback is a reference to ResetPhotoListAction.invoke bound to this
        // activity.
        editPhotoView.moveDragCompleteListener = ResetPhotoListAction(this)::invoke

        userViewModel = ProfileEditViewModel()

        // With no user the activity finishes here, so the form setup below is skipped, and the
        // fields created from here on, originUser and imageSelector among them, stay unset.
        if (currentUser == null) {
            finish()
            return
        }
        // The clone is taken before any form value is copied back, so onBackPressed compares
        // against the state at launch.
        originUser = currentUser!!.clone()

        findViewById<OlaaTextView>(R.id.edit_save_btn)!!.setOnClickListener(ProfileEditClickListener(this))


        // Each field gets a TooLongValidator: 20 for name, city and hometown, 50 for job and
        // school, and 300 for the signature, which also gets the signatureCount view.
        findViewById<OlaaEditText>(R.id.username)!!.addTextChangedListener(TooLongValidator(20, null))
        findViewById<OlaaEditText>(R.id.city)!!.addTextChangedListener(TooLongValidator(20, null))
        findViewById<OlaaEditText>(R.id.homeTown)!!.addTextChangedListener(TooLongValidator(20, null))
        findViewById<OlaaEditText>(R.id.job)!!.addTextChangedListener(TooLongValidator(50, null))
        findViewById<OlaaEditText>(R.id.school)!!.addTextChangedListener(TooLongValidator(50, null))
        findViewById<NestScrollEditText>(R.id.signature)!!.addTextChangedListener(TooLongValidator(300, findViewById<OlaaTextView>(R.id.signatureCount)))

        imageSelector = MediaPickerReceiver(this, ImageSelectListenerImpl(this), true, "profile")
        imageSelector.takePhotoListener = TakePhotoListenerImpl(this)
        // Upload status and uploaded images from the view model go to observers that receive this
        // activity, registered with this activity as owner.
        userViewModel.uploadStatus.observe(this, EditProfileCommitObserver(this))
        userViewModel.uploadedImage.observe(this, ProfilePhotoUploadObserver(this))

        val user = currentUser!!
        // Copies the user's photos one by one into photos, so editing photos does not touch the
        // list object held in user.photos until fillUserFromForm assigns it.
        photos.clear()
        if (user.photos != null) {
            for (img in user.photos!!) {
                photos.add(img)
            }
        }
        renderTags(user.likeTags)
        findViewById<EditPhotoView>(R.id.editPhotoView)!!.imageList = photos
        findViewById<OlaaEditText>(R.id.username)!!.setText(user.username)
        if (!TextUtils.isEmpty(user.birthday)) {
            // The birthday is parsed as an ISO date and shown without zero padding: "1995-03-07"
            // becomes "1995-3-7", the form that the ageLayout branch splits back.
            val dateTime = LocalDate.parse(user.birthday)
            val date = "${dateTime.year}-${dateTime.monthValue}-${dateTime.dayOfMonth}"
            findViewById<OlaaTextView>(R.id.age)!!.text = date
        }

        // A gender other than MALE or FEMALE leaves both buttons unchecked, and saveProfile then
        // asks for a choice.
        if (user.gender == User.Gender.MALE) {
            findViewById<RadioButton>(R.id.genderMale)!!.isChecked = true
        } else if (user.gender === User.Gender.FEMALE) {
            findViewById<RadioButton>(R.id.genderFemale)!!.isChecked = true
        }

        findViewById<OlaaEditText>(R.id.city)!!.setText(user.location)
        findViewById<OlaaEditText>(R.id.homeTown)!!.setText(user.hometown)
        // Display names of the languages are joined with commas; the religion field shows the
        // user's display value.
        findViewById<OlaaTextView>(R.id.language)!!.text = StringUtils.join(user.languagesDisplay, ",")
        findViewById<OlaaTextView>(R.id.religion)!!.text = user.religionDisplay
        findViewById<OlaaEditText>(R.id.job)!!.setText(user.career)
        findViewById<OlaaEditText>(R.id.school)!!.setText(user.education)
        findViewById<NestScrollEditText>(R.id.signature)!!.setText(user.signature)


        // Logs a page-view event for the edit page once the form has been filled.
        val pvParams = Bundle()
        pvParams.putString("page", "profile.edit")
        MDLog.e("FirebaseLog", "event:pv params: $pvParams", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("pv", pvParams)

        scrollView?.setOnTouchListener(TouchBlockListener)

        // Registration lets onMessageEvent receive DialogEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this)
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Priority 1 on the posting thread lets this subscriber run before lower-priority ones and
     * cancel delivery to them, which EventBus allows only in POSTING mode. The follow-up work then
     * runs through GalleryDialogRunnable on a background executor.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun onMessageEvent(event: DialogEvent) {
        EventBus.getDefault().cancelEventDelivery(event)
        BackgroundExecutor.execute(GalleryDialogRunnable(this, event))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If no camera request was made yet, the helper is null and the result is ignored here.
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // The picker's state is restored before the superclass restores view state, mirroring
        // onSaveInstanceState, which saves it before super.
        imageSelector.restoreState(savedInstanceState)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        imageSelector.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * A null path is ignored; otherwise the file is uploaded with the current mode and the
     * "profile" source tag.
     */
    fun uploadAvatar(file: String?) {
        file
                ?.let { userViewModel.uploadAvatar(it, mode, "profile") }

    }

    /**
     * Drops the photos that are still uploading, so the profile can be saved without them.
     */
    fun cancelUpload() {
        photos.removeAll { it.isUploading }
        // Assigning the trimmed list back to editPhotoView refreshes what it shows.
        editPhotoView.imageList = photos
    }

    /**
     * Reuses existing chip views by position, removes the surplus, and creates new ones only past
     * the current child count. For example, 5 children with 3 tags removes 2 views and reuses 3,
     * while 2 children with 4 tags reuses 2 and creates 2. New chips pick one random colour pair
     * from three, with the same index used for background and text so they match; reused chips
     * keep their earlier colour. Each chip shows "# name" followed by a × carrying
     * InterestTagSpan.
     */
    @SuppressLint("SetTextI18n")
    fun renderTags(tags: List<String>) {
        val count = tagContainer.childCount
        if (count > tags.size) {
            tagContainer.removeViews(tags.size, count - tags.size)
        }

        val tagBackgroundRes = intArrayOf(R.drawable.bg_random_tag_blue_corner5, R.drawable.bg_random_tag_yellow_corner5, R.drawable.bg_random_tag_red_corner5)
        val colorRes = intArrayOf(DisplayUtils.getColor(R.color.common_blue), DisplayUtils.getColor(R.color.common_yellow), DisplayUtils.getColor(R.color.common_red))
        var index = 0
        for (tagName in tags) {
            val tabView: TextView
            if (index >= count) {
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // Only chips after the first get a left margin, so the row starts flush.
                if (index != 0) {
                    params.setMargins(AppUtils.padding, 0, 0, 0)
                } else {
                    params.setMargins(0, 0, 0, 0)
                }
                val tagTextView = OlaaTextView(this, null)
                tabView = tagTextView

                val four = DisplayUtils.dp2px(12f)
                tabView.setPadding(AppUtils.padding, four, AppUtils.padding, four)

                val colorIndex = Random().nextInt(tagBackgroundRes.size)
                tagTextView.setBackgroundResource(tagBackgroundRes[colorIndex])
                tabView.setTextColor(colorRes[colorIndex])
                tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                tagContainer.addView(tabView, params)
            } else {
                val v = tagContainer.getChildAt(index)
                tabView = v as TextView
            }
            val ssb = SpannableStringBuilder()
            val span = InterestTagSpan(this)
            // Newlines in a tag name become spaces, so each chip shows on a single line.
            val tagContent = SpannableString("# ${tagName.replace("\n", " ")}")
            val close = SpannableString("  \u00d7")
            close.setSpan(span, 0, close.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The × is coloured with the chip's current text colour, which for new chips is the
            // random colour chosen above.
            close.setSpan(ForegroundColorSpan(tabView.currentTextColor), 0, close.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(tagContent)
            ssb.append(close)
            tabView.text = ssb
            // The view tag records the chip's position in tags.
            tabView.tag = index
            // LinkMovementMethod is what passes taps on the text to clickable spans.
            tabView.movementMethod = LinkMovementMethod.getInstance()
            index += 1
        }
    }

    companion object {
        /**
         * Puts the user and the flag under the same keys that onCreate reads, then starts the
         * activity from the given context.
         */
        fun start(context: Context, user: User, isFromShamDialog: Boolean) {
            val intent = Intent(context, EditProfileActivity::class.java)
            intent.putExtra("user", user)
            intent.putExtra("isFromShamDialog", isFromShamDialog)
            context.startActivity(intent)
        }
    }
}
