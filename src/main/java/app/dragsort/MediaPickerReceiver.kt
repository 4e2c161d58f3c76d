/*
 * Drives image and video selection for a FragmentActivity or Fragment host. It launches the
 * camera, an in-app album picker or a crop screen with startActivityForResult, then turns the
 * results the host forwards to onActivityResult into listener callbacks. Picked images go through
 * cropOrUpload, which either copies the file to a temp folder or opens ImageCropActivity, whose
 * result comes back through onActivityResult again. While a picker is open, the instance listens
 * for the picker's load and menu broadcasts and logs them as analytics events. The companion's
 * count, user id, extra info and ready flag are shared by every instance.
 */
package app.dragsort

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.R
import app.analytics.AnalyticsTracker as AnalyticsHolder
import app.core.kit.config.AppUtils.StorageDirs
import c.A.N
import androidx.fragment.app.FragmentActivity
import chat.ui.ChatVideoSelectorListener
import com.galravan.mdlog.MDLog
import com.crashlytics.android.Crashlytics
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.framework.utils.crop.ImageCropActivity
import e.q.a.a.a.a_2
import app.resources.strings2.c_2
import app.resources.strings2.l_2
import com.galravan.photon.push.util.FileUtils
import app.context.AppContextHolder
import app.media.util.MediaUtils
import base.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.util.EnumSet

class MediaPickerReceiver : BroadcastReceiver {

    companion object {
        /**
         * Any selection mode other than this value counts as multi-select, both for the picker
         * setup and for the per-file loop in onActivityResult.
         */
        private const val MODE_SINGLE = 1
        /**
         * Request codes must stay distinct, because onActivityResult picks its branch by comparing
         * requestCode against each of them.
         */
        private const val TAKE_PHOTO_REQUEST = 1003
        private const val CROP_PHOTO_REQUEST = 1002
        private const val OPEN_IMAGES_PICKER_REQUEST = 10001
        private const val OPEN_VIDEO_REQUEST = 1004
        private const val OPEN_MEDIA_PICKER_REQUEST = 1005

        /**
         * Set only in multi-select mode, to the number of paths the image picker returned. It is
         * shared across instances and is not reset afterwards.
         */
        private var selectedCount = 0
        /**
         * Read by reportError, which attaches it to Crashlytics reports when it is non-null.
         */
        private var userId: String? = null
        fun getSelectedCount(): Int {
            return selectedCount
        }

        fun getUserId(): String? {
            return userId
        }

        fun setUserId(uId: String?) {
            userId = uId
        }


        /**
         * Attached to every later reportError log line while it stays set.
         */
        private var extInfo: String? = null
        fun setExtInfo(info: String?) {
            extInfo = info
        }

        /**
         * Sends the same bundle shape as logUploadFailure with result "1". When firebaseAnalytics
         * is null, the event only reaches MDLog.
         */
        fun logUploadSuccess(reason: String) {
            val bundle = Bundle()
            bundle.putString("page", "user.pic")
            bundle.putString("action", "status.upload")
            bundle.putString("classification", "pic")
            bundle.putString("category", reason)
            bundle.putString("result", "1")
            MDLog.e("FirebaseLog", "event:olaa_task params: " + bundle, null)
            AnalyticsHolder.firebaseAnalytics?.logEvent("olaa_task", bundle)
        }

        /**
         * The failure variant adds error_msg, which may be null, and sets result to "0".
         */
        fun logUploadFailure(failReason: String?, category: String) {
            val bundle = Bundle()
            bundle.putString("page", "user.pic")
            bundle.putString("action", "status.upload")
            bundle.putString("classification", "pic")
            bundle.putString("category", category)
            bundle.putString("result", "0")
            bundle.putString("error_msg", failReason)
            MDLog.e("FirebaseLog", "event:olaa_task params: " + bundle, null)
            AnalyticsHolder.firebaseAnalytics?.logEvent("olaa_task", bundle)
        }

        /**
         * JvmStatic exposes this as a static method to Java callers. Each report logs the
         * exception, then the extra info with an " ext: " suffix if set, then the user id if set.
         */
        @JvmStatic
        fun reportError(e: Exception) {
            Crashlytics.logException(e)
            extInfo?.let { Crashlytics.log("$extInfo ext: ") }
            val id = getUserId()
            if (id != null) {
                Crashlytics.setUserIdentifier(id)
            }
        }

        /**
         * Companion-wide flag. It is cleared when a camera result arrives and set again when image
         * picker paths arrive, so isReady reflects the last of those two results across all
         * instances.
         */
        private var ready = true

        fun isReady(): Boolean {
            return ready
        }

        /**
         * Wraps a multi-path listener so it can be used where a single path is delivered. Each
         * path becomes a one-element array, and the path must be non-null because of the !! below.
         */
        fun adaptListener(listener: ImagesSelectListener): ImageSelectListener {
            return object : ImageSelectListener {
                override fun onImageSelect(imgPathPrefix: String?) {
                    listener.onImageSelect(arrayOf<String?>(imgPathPrefix!!))
                }
            }
        }
    }

    /**
     * The constructors set exactly one of activity and fragment, and every launch and registration
     * tries activity first. The no-arg constructor leaves both null, so launching then does
     * nothing or throws at fragment!! in the picker methods.
     */
    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null

    fun interface ImageSelectListener {
        fun onImageSelect(imgPathPrefix: String?)
    }

    interface TakePhotoListener {
        fun onTakePhoto(imgPathPrefix: String?)
    }

    interface ImagesSelectListener {
        fun onImageSelect(imgPathPrefixs: Array<String?>?)
    }

    interface VideoSelectListener {
        fun onVideoSelect(
            videoPath: String?,
            videoDuration: Long,
            thumbImagePath: String?,
            width: Long,
            height: Long
        )
    }

    interface ChatSelectorListener

    /**
     * When true, camera and picker images go to ImageCropActivity. When false, camera photos go to
     * takePhotoListener and picked images are copied by cropOrUpload.
     */
    private var cropImage: Boolean = true
    /**
     * Sent as the analytics category of every event logged here, and passed to the crop screen.
     */
    private var fromTag: String = "other"
    private var imageListener: ImageSelectListener? = null
    var takePhotoListener: TakePhotoListener? = null
    var videoListener: VideoSelectListener? = null
    var chatListener: ChatSelectorListener? = null
    /**
     * File the camera writes into. It is set by openCamera and must survive host recreation via
     * saveState/restoreState so the TAKE_PHOTO_REQUEST result can find it.
     */
    var photoPath: String? = null
    /**
     * Overrides StorageDirs.getCacheDir() for the temp and crop files made in cropOrUpload only;
     * openCamera always uses StorageDirs.
     */
    var cacheDir: File? = null
    /**
     * Output file of the most recently started crop, used when the crop result does not carry its
     * own path.
     */
    private var resultUri: Uri? = null
    private var selectionMode: Int = MODE_SINGLE
    /**
     * Limits the album load events to one per picker session. onActivityResult clears it, so the
     * next session can log again.
     */
    private var analyticsSent = false

    constructor() {
        // Every other constructor delegates here, so each new instance assigns a fresh
        // AlbumStateListener to this field, replacing any earlier assignment.
        e.q.a.b_2.a_2.b = AlbumStateListener()
    }

    constructor(
        activity: FragmentActivity,
        listener: ImageSelectListener,
        crop: Boolean
    ) : this() {
        this.activity = activity
        this.imageListener = listener
        this.cropImage = crop
    }

    constructor(
        activity: FragmentActivity,
        listener: ImageSelectListener,
        crop: Boolean,
        fromTag: String
    ) : this() {
        this.activity = activity
        this.imageListener = listener
        this.cropImage = crop
        this.fromTag = fromTag
    }


    constructor(
        fragment: Fragment,
        listener: ImageSelectListener,
        crop: Boolean,
        fromTag: String
    ) : this() {
        this.fragment = fragment
        this.imageListener = listener
        this.cropImage = crop
        this.fromTag = fromTag
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        // The sub-album switch click is logged every time, before the analyticsSent check, so it
        // is not limited to once per session.
        if (intent?.getAction()?.equals("click_switch_sub_album")!!) {
            val bundle = Bundle()
            bundle.putString("page", "pic.home")
            bundle.putString("action", "top.menu")
            bundle.putString("category", fromTag)
            MDLog.e("FirebaseLog", "event:click params: " + bundle, null)
            AnalyticsHolder.firebaseAnalytics?.logEvent("click", bundle)
        }

        if (analyticsSent) {
            return
        }

        // Whichever of complete or fail arrives first is logged; later load broadcasts are ignored
        // until onActivityResult resets analyticsSent.
        if (intent?.getAction()?.equals("show_full_list_album_complete")!!) {
            val bundle = Bundle()
            bundle.putString("page", "user.pic")
            bundle.putString("action", "status.load")
            bundle.putString("category", fromTag)
            bundle.putString("result", "1")
            MDLog.e("FirebaseLog", "event:olaa_task params: " + bundle, null)
            AnalyticsHolder.firebaseAnalytics?.logEvent("olaa_task", bundle)
            analyticsSent = true
        }
        if (intent?.getAction()?.equals("show_full_list_album_fail")!!) {
            val bundle = Bundle()
            bundle.putString("page", "user.pic")
            bundle.putString("action", "status.load")
            bundle.putString("category", fromTag)
            bundle.putString("result", "0")
            MDLog.e("FirebaseLog", "event:olaa_task params: " + bundle, null)
            AnalyticsHolder.firebaseAnalytics?.logEvent("olaa_task", bundle)
            analyticsSent = true
        }
    }

    /**
     * 打开照相机
     */
    fun openCamera() {
        try {
            // Cleared first so that if file creation throws, photoPath stays null instead of
            // pointing at an older photo.
            photoPath = null
            val file = FileUtils.createFile(
                    StorageDirs.getCacheDir(),
                    "photo" + System.currentTimeMillis() + ".jpg"
            )
            photoPath = file.absolutePath
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val uri: Uri =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        // The authority is the package name plus ".fileprovider" and has to match
                        // the FileProvider declared by the app; otherwise getUriForFile throws,
                        // which is caught below.
                        FileProvider.getUriForFile(
                                AppContextHolder.context,
                                AppContextHolder.getPackageName()!! + ".fileprovider",
                                file
                        )
                    } else {
                        Uri.fromFile(file)
                    }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // startActivityForResult returns Unit, so the fragment is used only when activity is
            // null.
            activity?.startActivityForResult(intent, TAKE_PHOTO_REQUEST) ?: fragment?.startActivityForResult(intent, TAKE_PHOTO_REQUEST)
        } catch (e: Exception) {
            reportError(e)
        }
    }

    /**
     * Must be called while a picker is open, because dismiss and the image result branch of
     * onActivityResult unregister this receiver.
     */
    fun registerResultReceivers() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("click_switch_sub_album")
        intentFilter.addAction("show_full_list_album_complete")
        intentFilter.addAction("show_full_list_album_fail")
        // registerReceiver returns a matching sticky broadcast or null, so null here does not tell
        // whether activity was set. The fragment call only acts when the fragment constructor was
        // used.
        if (activity?.registerReceiver(this, intentFilter) == null) {
            fragment?.context?.registerReceiver(this, intentFilter)
        }
    }

    /**
     * 启动内建相册, 包括图片和视频
     */
    fun openMultiPicker() {
        // The picker is opened from the activity when one was given, otherwise from the fragment
        // and its activity. With neither set, fragment!! throws.
        val builder = l_2(
            activity?.let {
                e.q.a.b_2(it, null)
            } ?: fragment!!.let {
                e.q.a.b_2(it.activity, it)
            }, EnumSet.of(
                c_2.JPEG, c_2.PNG,
                c_2.BMP, c_2.WEBP,
                c_2.MPEG, c_2.MP4, c_2.QUICKTIME,
                c_2.THREEGPP, c_2.THREEGPP2,
                c_2.MKV, c_2.WEBM, c_2.TS, c_2.AVI
            )
            , true
        )
        // selectionMode is read at launch, so setSelectionMode has to be called before this
        // method.
        builder.b.f = selectionMode != MODE_SINGLE
        builder.b.k = false
        builder.b.l = e.q.a.c.a.b_2(
            true,
            AppContextHolder.getPackageName()!! + ".fileprovider", "test"
        )
        builder.b(selectionMode)
        builder.b.n = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.grid_expected_size)
        builder.b.e_4 = 1
        builder.a(0.85f)
        builder.b.p = a_2()
        builder.b.c = true
        builder.b.s = true
        builder.b.t = true
        // This request code is what onActivityResult later receives. For it, that method
        // re-dispatches to the video or image branch depending on what was picked.
        builder.a(OPEN_MEDIA_PICKER_REQUEST)
        // Registration happens after the launch call, so broadcasts from the picker reach
        // onReceive while it is open.
        registerResultReceivers()
    }

    /**
     * 启动内建图片相册
     */
    fun openImagePicker(capture: Boolean = true) {
        // Same setup as openMultiPicker, but it accepts only image types, reports under
        // OPEN_IMAGES_PICKER_REQUEST, and takes its capture setting from the parameter.
        val builder = l_2(
            activity?.let {
                e.q.a.b_2(it, null)
            } ?: fragment!!.let {
                e.q.a.b_2(it.activity, it)
            }, EnumSet.of(
                c_2.JPEG, c_2.PNG,
                c_2.BMP, c_2.WEBP
            )
            , true
        )
        builder.b.f = selectionMode != MODE_SINGLE
        builder.b.k = false
        builder.b.l = e.q.a.c.a.b_2(
            true,
            AppContextHolder.getPackageName()!! + ".fileprovider", "test"
        )
        builder.b(selectionMode)
        builder.b.n = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.grid_expected_size)
        builder.b.e_4 = 1
        builder.a(0.85f)
        builder.b.p = a_2()
        builder.b.c = true
        builder.b.s = capture
        builder.b.t = true
        builder.a(OPEN_IMAGES_PICKER_REQUEST)
        registerResultReceivers()
    }

    /**
     * 设置选择模式
     */
    fun setSelectionMode(mode: Int) {
        this.selectionMode = mode
    }

    /**
     * Keys must match restoreState. resultUri is kept so a crop result without an output path can
     * still be resolved after the host is recreated.
     */
    fun saveState(outState: Bundle) {
        outState.putString("currentTakePhotoPath", photoPath)
        outState.putParcelable("resultUri", resultUri)
    }

    /** Closes the selector: stops listening for the album picker's broadcasts (none if not registered). */
    fun dismiss() {
        try {
            // unregisterReceiver returns Unit, so the fragment context is used only when activity
            // is null. Unregistering a receiver that is not registered throws
            // IllegalArgumentException, which is caught here.
            activity?.unregisterReceiver(this) ?: fragment?.context?.unregisterReceiver(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun restoreState(savedInstanceState: Bundle?) {
        // A null bundle sets both fields to null.
        photoPath = savedInstanceState?.getString("currentTakePhotoPath")
        resultUri = savedInstanceState?.getParcelable("resultUri")
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Reset on every result, including recursive calls, so the next picker session can log its
        // load event again.
        analyticsSent = false

        // Only the image branch unregisters. A media picker result unregisters through its
        // recursive image call, but not when it re-dispatches to the video branch.
        if (requestCode == OPEN_IMAGES_PICKER_REQUEST) {
            try {
                activity?.unregisterReceiver(this) ?: fragment?.context?.unregisterReceiver(this)
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Crop results pass this check even when not OK, so their error result codes reach the
        // toast handling below.
        if (resultCode != Activity.RESULT_OK && requestCode != CROP_PHOTO_REQUEST) {
            return
        }

        // The camera writes to the EXTRA_OUTPUT file and may return no data. Crop results may also
        // lack data. Every other request needs an intent to read selected paths from.
        if (data == null && requestCode != TAKE_PHOTO_REQUEST && requestCode != CROP_PHOTO_REQUEST) {
            return
        }

        if (requestCode == CROP_PHOTO_REQUEST) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Each crop hands back the file it wrote: in multi mode several crops start at
                // once and resultUri, set in cropOrUpload before each and kept through
                // saveState/restoreState, holds only the last. If both are missing, the cropped
                // file location is unknown.
                val org = data.getStringExtra(ImageCropActivity.KEY_OUT_FILE_PATH)?.let { Uri.fromFile(File(it)) } ?: resultUri ?: run {
                    reportError(RuntimeException(N.d(R.string.tip_limit_image_error)))
                    ToastUtils.show(R.string.tip_limit_image_error, true)
                    return
                }

                // Resolved to a path because the listener receives strings, not Uris.
                val path = MediaUtils.getPathFromUri(AppContextHolder.context, org)
                imageListener?.onImageSelect(path)
            } else {
                // The crop screen reports image-too-small as -1002 and unreadable-image as -1001;
                // any other non-OK code, such as a cancel, is silent.
                if (resultCode == -1002) {
                    ToastUtils.show(R.string.tip_limit_image_size_small, true)
                } else if (resultCode == -1001) {
                    ToastUtils.show(R.string.tip_limit_image_error, true)
                }
            }
        } else if (requestCode == TAKE_PHOTO_REQUEST) {
            // The media scan broadcast goes through the activity, or the fragment's context when
            // no activity is set. With neither, the scan is skipped but the photo is still handled
            // below.
            activity?.let {
                val contentUri = Uri.parse("file://" + photoPath)
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri)
                it.sendBroadcast(mediaScanIntent)
            } ?: fragment?.context?.let {
                val contentUri = Uri.parse("file://" + photoPath)
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri)
                it.sendBroadcast(mediaScanIntent)
            }
            ready = false
            if (cropImage) {
                // Both branches assume photoPath was restored if the host was recreated; a null
                // path throws at the !!.
                cropOrUpload(Uri.fromFile(File(photoPath!!)))
            } else {
                takePhotoListener?.onTakePhoto(photoPath!!)
            }

            // This click event is logged for every OK camera result, whether cropping or not.
            val bundle = Bundle()
            bundle.putString("page", "shot.home")
            bundle.putString("action", "shot.next")
            bundle.putString("category", fromTag)
            MDLog.e("FirebaseLog", "event:click params: " + bundle, null)
            AnalyticsHolder.firebaseAnalytics?.logEvent("click", bundle)
        }
        else if (requestCode == OPEN_VIDEO_REQUEST) {

            // Only the first selected path is used, even if the picker returned several.
            val results = data!!.getStringArrayListExtra("extra_result_selection_path")
            if (results == null || results.isEmpty()) {
                ToastUtils.show(R.string.tip_limit_video_error, true)
                return
            }

            val path = results[0]
            val ext = FileExtension.getExtension(path)
            // The extension FileExtension.getExtension returns must equal "mp4" exactly, so an
            // upper-case "MP4" is rejected unless that helper lowercases.
            if (ext != "mp4") {
                ToastUtils.show(R.string.tip_limit_video_error, true)
                return
            }

            var duration: Long = 0
            var width: Long = 0
            var height: Long = 0
            var retriever: MediaMetadataRetriever? = null

            // extractMetadata returns null for a missing key, and parseLong then throws. The catch
            // keeps whatever values were parsed before the failure, leaving the rest at 0. release
            // in finally frees the retriever either way.
            try {
                retriever = MediaMetadataRetriever()
                retriever.setDataSource(path)
                duration =
                        java.lang.Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))

                width = java.lang.Long.parseLong(
                        retriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                        )
                )

                height = java.lang.Long.parseLong(
                        retriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                        )
                )


                MDLog.i("common", "getDuration:$duration", null)
            } catch (ex: Exception) {
                MDLog.e("common", "getDuration:" + ex.message, null)
            } finally {
                retriever?.release()
            }
            val videoInfo = longArrayOf(duration, width, height)

            // An unreadable duration becomes 1 so it falls outside the 2..999 range below and is
            // not rejected as too short. Example: 0 becomes 1 and passes, 500 ms is rejected, and
            // 1500 ms passes.
            if (videoInfo[0] == 0L) {
                videoInfo[0] = 1
            }
            // 时长在 2~999 毫秒之间的视频视为过短
            if (!(2 > videoInfo[0] || 999 < videoInfo[0])) {
                ToastUtils.show(R.string.tip_video_size_small, true)
                return
            }
            if (!TextUtils.isEmpty(path)) {
                // The limit is 1000 * 1024 * 1024 = 1,048,576,000 bytes. A file of exactly that
                // size passes, and one byte more is rejected.
                if (File(path).length() > 1000 * 1024 * 1024) {
                    e.q.a.c.e.d_2.a(e.q.a.c.e.d_2.a(Dispatchers.Main)) {
                        ToastUtils.show(R.string.tip_limit_video_error, true)
                    }
                    return
                }
            }

            // Copied to a local so the smart cast holds. The cast throws unless the listener is a
            // ChatVideoSelectorListener, and the video is sent to the chat as well as to
            // videoListener.
            val chatSelector = chatListener
            if (chatSelector != null) {
                val listener = chatSelector as ChatVideoSelectorListener
                Log.i("alex", "setVideoSelectorListener " + path)
                listener.chatActivity.chatViewModel.sendVoiceMessage(path, videoInfo[0])
            }
            // No thumbnail is produced, so an empty string is passed. videoInfo[1] and
            // videoInfo[2] are width and height, or 0 when they could not be read.
            videoListener?.onVideoSelect(path, videoInfo[0], "", videoInfo[1], videoInfo[2])
        }
        else if (requestCode == OPEN_MEDIA_PICKER_REQUEST) {
            // Returns quietly on a missing extra or an empty list. The same intent and resultCode
            // are then replayed into the matching branch of this method.
            val results = data?.getStringArrayListExtra("extra_result_selection_path") ?: return

            if (results.isEmpty()) {
                return
            }

            val isVideo = data!!.getBooleanExtra("extra_result_is_video", false)

            if (isVideo) {
                onActivityResult(OPEN_VIDEO_REQUEST, resultCode, data)
            } else {
                onActivityResult(OPEN_IMAGES_PICKER_REQUEST, resultCode, data)
            }
        }
        else if (requestCode == OPEN_IMAGES_PICKER_REQUEST) {

            // A missing or empty selection is reported to Crashlytics and shown as an error,
            // unlike the media picker branch, which returns silently.
            val results = data!!.getStringArrayListExtra("extra_result_selection_path")
            if (results == null || results.isEmpty()) {
                reportError(RuntimeException(N.d(R.string.tip_limit_image_error)))
                ToastUtils.show(R.string.tip_limit_image_error, true)
                return
            }

            ready = true

            if (this.selectionMode == MODE_SINGLE) {
                try {
                    // In single mode only the first path is used, and exceptions are only printed,
                    // so the listener may never be called.
                    cropOrUpload(Uri.fromFile(File(results[0])))
                }
                catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            else {
                // Each path starts its own cropOrUpload, so with cropping several crop screens are
                // launched in turn.
                selectedCount = results.size
                results.forEach { f ->
                    cropOrUpload(Uri.fromFile(File(f)))
                }
            }
        }
    }

    // 不裁剪时复制到临时目录后回调, 否则启动裁剪页面
    fun cropOrUpload(uri: Uri): String {
        // Every path returns an empty string; the result reaches the caller only through
        // imageListener, directly here or later through the crop result.
        val dir = cacheDir ?: StorageDirs.getCacheDir()
        if (!cropImage) {

            val path = MediaUtils.getPathFromUri(AppContextHolder.context, uri)
            if (path.isNullOrEmpty()) {
                reportError(RuntimeException(N.d(R.string.tip_limit_image_error)))
                ToastUtils.show(R.string.tip_limit_image_error, true)
                return ""
            }

            // 10 * 1024 * 1024 = 10,485,760 bytes. Larger images are rejected, and a zero-length
            // file is rejected next.
            if (File(path).length() > 10 * 1024 * 1024) {
                reportError(RuntimeException(N.d(R.string.tip_limit_image_size)))
                ToastUtils.show(R.string.tip_limit_image_size, true)
                return ""
            }

            if (File(path).length() <= 0) {
                reportError(RuntimeException(N.d(R.string.tip_limit_image_error)))
                ToastUtils.show(R.string.tip_limit_image_error, true)
                return ""
            }

            try {
                try {
                    val fileDir = File(dir, "uploadImageTmp")
                    if (!fileDir.exists()) {
                        fileDir.mkdirs()
                    }

                    // The copy is named with the current time in milliseconds, so two copies made
                    // in the same millisecond would share a name.
                    val tmpFile = FileUtils.createFile(fileDir, "upload_image_temp_" + System.currentTimeMillis())
                    FileUtils.copyFile(File(path), tmpFile)
                    // The listener receives the copy's path, not the original path, when cropping
                    // is off.
                    imageListener?.onImageSelect(tmpFile.path)
                    return ""
                }
                catch (e: Exception) {
                    ToastUtils.show(R.string.tip_limit_image_error, true)
                    reportError(e)
                    return ""
                }
            } catch (ignored: Throwable) {
            }
            return ""
        }

        try {
            try {
                val fileDir = File(dir, "uploadImageTmp")
                if (!fileDir.exists()) {
                    fileDir.mkdirs()
                }

                // The source path is resolved before the output file is made. The crop screen
                // reads from this path and writes to the output file below.
                val path = MediaUtils.getPathFromUri(AppContextHolder.context, uri)
                // This shadows the uri parameter with a File. It is recorded as resultUri before
                // the crop starts, for a CROP_PHOTO_REQUEST result that does not name its output.
                val uri = File(fileDir, System.currentTimeMillis().toString() + "_crop_")
                resultUri = Uri.fromFile(uri)

                // The activity is preferred; the fragment is used only when activity is null, and
                // its result still returns under CROP_PHOTO_REQUEST.
                activity?.let {
                    val options =
                            ImageCropActivity.createArguments(path, uri.absolutePath, 65, 119, fromTag)
                    val mCropPhotoIntent = Intent(it, ImageCropActivity::class.java)
                    mCropPhotoIntent.putExtras(options)
                    it.startActivityForResult(mCropPhotoIntent, CROP_PHOTO_REQUEST)
                } ?: fragment?.let {
                    val options =
                            ImageCropActivity.createArguments(path, uri.absolutePath, 65, 119, fromTag)
                    val mCropPhotoIntent = Intent(it.activity, ImageCropActivity::class.java)
                    mCropPhotoIntent.putExtras(options)
                    it.startActivityForResult(mCropPhotoIntent, CROP_PHOTO_REQUEST)
                }
                return ""
            }
            catch (e: Exception) {
                ToastUtils.show(R.string.tip_limit_image_error, true)
                reportError(e)
                return ""
            }
        } catch (ignored: Throwable) {
        }
        return ""
    }

}
