/*
 * Runs the screen for composing a feed post: a photo grid or a single video, text with a counter,
 * an optional topic and an optional location. onCreate reads the starting intent (image paths,
 * draft text, source category, topic, video, location) and hands each part to an inner holder,
 * which fills its own views through findCachedView. Results from other screens all come back
 * through onActivityResult, which gives every holder the chance to act on the ones matching its
 * request code. EventBus events remove a photo by file path or clear the video. The back button
 * asks for confirmation once images, a topic id or a video are present.
 */
package com.zenrodor.colombo

import unnamed.FeedPublishLayoutListener
import unnamed.ViewUtils
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import image.loader.ImageLoader
import common.permission.PermissionRequest as PermissionHelper
import app.analytics.AnalyticsTracker
import app.ui2.BaseActivity
import app.location.LocationHelper
import app.location.LocationResultListener
import app.location.LocationUpdateType
import app.location.NearbySearchHolder
import app.dragsort.MediaPickerReceiver
import app.ui.dialog.CommonDialog
import app.graphql.BackClickListener
import app.graphql.CancelPublishCallback
import app.graphql.DeleteContentClickListener
import app.graphql.ImageSelectListener
import app.graphql.LocationModifyClickHandler
import app.graphql.LocationObserver
import app.graphql.MaxLengthTextWatcher
import app.feed.image.NoOpConfirmListener
import app.graphql.PhotoGridItemFactory
import app.graphql.PublishClickListener
import app.graphql.PublishLayoutListener
import app.graphql.TakePhotoListener
import app.graphql.TopicAddClickListener
import app.graphql.TopicAddWithTitleClickListener
import app.graphql.VideoPreviewClickListener
import app.graphql.VideoSelectListener
import app.feed.upload.FeedPublishModel
import app.feed.upload.FeedPublishModel.PublishEntity
import app.feed.upload.FeedPublishModel.VideoInfo2
import app.feed.model2.TitleHolder
import app.video.event.VideoRefreshEvent
import androidx.fragment.app.FragmentActivity
import com.zenrodor.colombo.address.AddressSearchActivity
import com.zenrodor.colombo.chat.view.RoundCornerImageView
import com.zenrodor.colombo.common.ui.SelectPhotoGridLayout
import com.zenrodor.colombo.user.utils.GotoPublishFeedUtils
import com.zenrodor.colombo.video.Video
import com.zenrodor.colombo.video.VideoCutActivity
import com.zenrodor.framework.domain.Image
import com.zenrodor.view.OlaaEditText
import common.ui.UIUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R
import java.io.File

/**
 * Feed 发布页面
 *
 * 主要完成内容
 * 选取图片
 * 选取Topic
 * 选取视频
 *
 */
class FeedPublishActivity : BaseActivity() {

    /**
     * Set from outside through setPermissionHelper; stays null until then, so permission results
     * are dropped before that call.
     */
    private var permissionHelper: PermissionHelper? = null

    /**
     * Built in onCreate after the photo grid and its adapter are set up; onBackPressed
     * dereferences it, so it must exist by the time back is pressed.
     */
    private var publishContent: PublishContent? = null
    /**
     * Created lazily by findCachedView; maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Replaced in onCreate by the fromKey extra when present; sent with every analytics event and
     * passed to the media picker adapter.
     */
    private var category: String = "other"

    /**
     * The four holders are created with the activity, but each touches views only when its methods
     * are called after setContentView.
     */
    private val photoSelector = PhotoSelector()
    private val topicHolder = TopicHolder()
    private val videoHolder = VideoHolder()
    private val locationHolder = LocationHolder()

    fun getCategory() = category
    /**
     * Same value as getCategory(), exposed as a property.
     */
    val type: String get() = category
    fun getLocationHolder() = locationHolder
    fun getPublishContent() = publishContent
    fun getTopicHolder() = topicHolder
    fun getVideoHolder() = videoHolder


    inner class LocationHolder {
        val activity: FeedPublishActivity get() = this@FeedPublishActivity

        /**
         * Matched in onActivityResult against the request code of a returned result.
         */
        val requestCode: Int = 303

        // 地址
        var location: FeedPublishModel.LocationInfo? = null

        /**
         * refreshLocationView runs first, so with no location the "add address" text is set and
         * then immediately replaced by the "locating" text. The lookup result arrives
         * asynchronously through NearbySearchHolder.liveData. That LiveData is observed with the
         * activity as lifecycle owner, so updates stop once the activity is destroyed.
         */
        fun loadLocation(intent: Intent?) {
            location = (intent?.getSerializableExtra(getLocationKey())) as FeedPublishModel.LocationInfo?
            refreshLocationView()
            if(location == null) {
                (findCachedView(R.id.location_title_tv) as TextView).setText(getString(R.string.word_locating))
                val nearbySearchHolder = NearbySearchHolder()
                LocationHelper.getInstance().getLocation(LocationResultListener(nearbySearchHolder) , LocationUpdateType.IMMEDIATELY)
                nearbySearchHolder.liveData.observe(this@FeedPublishActivity , LocationObserver<Any>(this))
            }
        }

        /**
         * A null location shows black text and a black-tinted icon. A set location shows its
         * address in the accent colour #03C1D2, the same colour used for a selected topic. Only
         * the set branch installs the click handler on the row, so the row with no location gets
         * no click handler here.
         */
        fun refreshLocationView() {
            if(location == null) {
                (findCachedView(R.id.location_title_tv) as TextView).setText(getString(R.string.word_add_address))
                (findCachedView(R.id.location_title_tv) as TextView).setTextColor(Color.parseColor("#ff000000"))
                (findCachedView(R.id.location_icon_iv) as ImageView).drawable.setColorFilter(Color.parseColor("#ff000000") , PorterDuff.Mode.SRC_IN)
            } else {
                (findCachedView(R.id.location_title_tv) as TextView).setText(location?.address)
                (findCachedView(R.id.location_icon_iv) as ImageView).drawable.setColorFilter(Color.parseColor("#03C1D2") , PorterDuff.Mode.SRC_IN)
                (findCachedView(R.id.location_title_tv) as TextView).setTextColor(Color.parseColor("#03C1D2"))
                ViewUtils.setClickListener((findCachedView(R.id.location_title_tv) as TextView).parent as View, LocationModifyClickHandler(this))
            }
        }
    }

    /**
     * Owns the topic row; topicId and topicTitle are later read by onBackPressed and through
     * getTopicHolder().
     */
    inner class TopicHolder {
        val activity: FeedPublishActivity get() = this@FeedPublishActivity

        // request code
        var requestCode: Int = 202

        // topic id标志
        var topicId: String? = null

        // topic title
        var topicTitle: String? = null

        // 加载Topic
        fun loadTopic(intent: Intent?) {
            // Both values become null when the intent is null or lacks the extras, which leads to
            // the no-topic branch below.
            topicId = intent?.getStringExtra(getTopicIdKey())
            topicTitle = intent?.getStringExtra(getTopicTitleKey())
            // An id of "non" is treated the same as a missing id, so a caller can pass it to start
            // with no topic.
            if (topicId.isNullOrEmpty() || topicId == "non")   {
                // 此次发布不带topic
                (findCachedView(R.id.topic_title_tv) as TextView).setText(resources.getString(R.string.topic_publish_ui_bottom_title))
                (findCachedView(R.id.topic_title_tv) as TextView).setTextColor(Color.parseColor("#ff000000"))
                (findCachedView(R.id.topic_icon_iv) as ImageView).setImageResource(R.drawable.icon_topic_not_selected)
                val topicIcon = findCachedView(R.id.topic_icon_iv) as ImageView
                val topicRootContainer = topicIcon.parent as View
                // With no topic the row opens the plain add-topic handler; with a topic it opens
                // the one that also receives the title.
                topicRootContainer.setOnClickListener(TopicAddClickListener(this))
            }
            else {

                // 带topic发布
                (findCachedView(R.id.topic_title_tv) as TextView).setText(topicTitle)
                (findCachedView(R.id.topic_title_tv) as TextView).setTextColor(Color.parseColor("#03C1D2"))

                (findCachedView(R.id.topic_icon_iv) as ImageView).setImageResource(R.drawable.icon_topic_selected)
                val topicIcon = findCachedView(R.id.topic_icon_iv) as ImageView
                val topicRootContainer = topicIcon.parent as View
                topicRootContainer.setOnClickListener(TopicAddWithTitleClickListener(this))
            }
        }

        // 处理Activity返回值
        fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Results with other request codes are ignored here. A matching result with null data
            // still reaches loadTopic, which then shows the no-topic state.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null || requestCode == this.requestCode) {
                    when {
                        requestCode == this.requestCode -> {  // 来自topic选取
                            loadTopic(data)
                        }
                    }
                }
            }
        }
    }


    /**
     * Holds the chosen video. Whether videoData is null decides if the video panel or the photo
     * grid is visible.
     */
    inner class VideoHolder {
        val activity: FeedPublishActivity get() = this@FeedPublishActivity

        var videoData: VideoInfo2? = null

        // 加载视频
        fun loadVideo(intent: Intent?) {
            // A missing extra leaves the current video untouched; only a present VideoInfo2 calls
            // showVideo.
            val data = (intent?.getSerializableExtra(getVideoKey())) as FeedPublishModel.VideoInfo2?
            if (data != null) showVideo(data)
        }

        // 是否还没有选择视频
        fun hasNoVideo() = (videoData == null)

        /**
         * Passing null clears the video: the video panel goes GONE and the photo grid becomes
         * VISIBLE, and the opposite happens for a non-null video. Listeners are attached before
         * the early return, so they are set in both cases. The cover is loaded only when a video
         * exists.
         */
        fun showVideo(videoData: VideoInfo2?) {
            this.videoData = videoData
            (findCachedView(R.id.select_video_rl) as RelativeLayout).viewTreeObserver.addOnGlobalLayoutListener(PublishLayoutListener(this))
            (findCachedView(R.id.select_video_rl) as RelativeLayout).visibility = if (hasNoVideo()) View.GONE else View.VISIBLE
            (findCachedView(R.id.select_photo_gl) as SelectPhotoGridLayout).visibility = if (hasNoVideo()) View.VISIBLE else View.GONE
            (findCachedView(R.id.video_delete) as FrameLayout).setOnClickListener(DeleteContentClickListener(this))
            (findCachedView(R.id.select_video_rl) as RelativeLayout).setOnClickListener(VideoPreviewClickListener(this , videoData))
            if (hasNoVideo()) return

            // With no remote url the cover is loaded from the local file at path; otherwise the
            // url is loaded.
            if (videoData?.url == null || videoData.url?.isEmpty() == true) {
                val imageRequest = ImageLoader.with(this@FeedPublishActivity).load(Uri.fromFile(File(videoData?.path)).toString())
                imageRequest.into((findCachedView(R.id.video_cover_riv)) as RoundCornerImageView)
            } else {
                videoData?.url?.let { ImageLoader.with(this@FeedPublishActivity).load(it).into((findCachedView(R.id.video_cover_riv)) as RoundCornerImageView) }
            }

        }

        // 处理视频裁剪
        fun handleCutResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Only a successful result for the cut request code with data is used; the Video extra
            // is turned into a VideoInfo2 and shown. Its index and sortOrder are widened to Long.
            if (requestCode == GotoPublishFeedUtils.cut_video_request_code) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val video = data.getParcelableExtra<Video>(VideoCutActivity.videoPathKey)
                    video?.let {
                        this@FeedPublishActivity.getVideoHolder().showVideo(VideoInfo2(video.videoId , video.coverUrl , video.fileSize , video.index.toLong() , video.sortOrder.toLong()))
                    }
                }
            }

        }
    }

    // 图片选择及读取Grid中已选的图片

    inner class PhotoSelector {
        /**
         * Replaced in onCreate by an adapter bound to this activity and the category; the default
         * instance is only a placeholder until then.
         */
        var adapter: MediaPickerReceiver = MediaPickerReceiver()
        val activity: FeedPublishActivity get() = this@FeedPublishActivity
        val selectedImages: List<Image> @JvmName("selectedImageList") get() = getSelectedImages()

        /**
         * For every rect from getChildViewRects, in that order, scans all grid children and adds
         * each tagged child whose hit-rect centre lies inside the rect. The result therefore
         * follows the order of the rects, not the order of the child indexes. Children without a
         * tag are skipped. For example, if child 1's centre lies in the first rect and child 0's
         * in the second, the list is [child 1's image, child 0's image]. The cost grows as rects
         * times children.
         */
        fun getSelectedImages(): List<Image> {
            val selected = ArrayList<Image>()
            for (rect in (findCachedView(R.id.select_photo_gl) as SelectPhotoGridLayout).getChildViewRects()) {
                for (i in 0 until (findCachedView(R.id.select_photo_gl) as SelectPhotoGridLayout).childCount) {
                    val childView = (findCachedView(R.id.select_photo_gl) as SelectPhotoGridLayout).getChildAt(i)
                    val vRect = Rect()
                    childView.getHitRect(vRect)
                    if (rect.contains(vRect.centerX(), vRect.centerY())) {
                        if (childView.tag != null) {
                            selected.add(childView.tag as Image)
                        }
                    }
                }
            }
            return selected
        }
    }

    /**
     * The counter text is set once here; later updates are left to the MaxLengthTextWatcher
     * attached in init.
     */
    class TextLimiter(var input: EditText?, var counter: TextView?) {

        val limit = 2000


        init {
            // min(0, 2000) is 0, so the counter always starts as "0/2000" regardless of any text
            // already in the field.
            counter?.text = "${Math.min(0, limit)}/$limit"
            input?.addTextChangedListener(MaxLengthTextWatcher(this))
        }
    }

    /**
     * Every result is offered to all four handlers in turn. The media adapter receives all results
     * unfiltered, the topic holder acts on 202, the video holder on the cut request code, and the
     * location holder on 303.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoSelector.let { it.adapter.onActivityResult(requestCode, resultCode, data) }
        topicHolder.let { it.handleActivityResult(requestCode, resultCode, data) }
        videoHolder.let { it.handleCutResult(requestCode, resultCode, data) }
        locationHolder.let { it ->
            if(requestCode == it.requestCode) {
                if(resultCode == Activity.RESULT_OK) {
                    // A result without the extra sets location to null, which brings the row back
                    // to the "add address" state.
                    it.location = data?.getSerializableExtra(getLocationKey()) as FeedPublishModel.LocationInfo?
                    it.refreshLocationView()
                }
            }
        }
    }


    override fun onBackPressed() {
        // hasImages re-reads the grid, so this reflects what is currently on screen. Back leaves
        // directly only when there are no images, no topic id and no video; otherwise the
        // confirmation dialog decides.
        if (!publishContent?.hasImages()!! && topicHolder.topicId.isNullOrEmpty() && videoHolder.hasNoVideo()) { // 没有任何数据的原始状态
            super.onBackPressed()
            return
        }

        // 弹出退出确认框
        CommonDialog.newInstance()
            .setTitleText(UIUtils.getString(R.string.word_tip))
            .setContentText(UIUtils.getString(R.string.feed_publish_leave_tip))
            .setCancelText(UIUtils.getString(R.string.continue_editing))
            .setCancelListener(NoOpConfirmListener())
            .setConfirmText(UIUtils.getString(R.string.abandon_post))
            .setConfirmListener(CancelPublishCallback(this))
            .setCancelOnTouchOutsideFlag(true)
            .setCancelOnTouchOutside(false)
            .show(supportFragmentManager, "")
    }

    /**
     * Order matters here. setContentView must come before any findCachedView call. The category
     * must be read before the analytics event and the MediaPickerReceiver use it. The grid's child
     * factory is installed before saved images are added to the grid.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_publish)
        // Calls BaseActivity.requestPermission with -1 and true.
        requestPermission(-1, true)
        intent.getStringExtra(fromKey)?.let { category = it }
        EventBus.getDefault().register(this);

        val bundle = Bundle()
        bundle.putString("page", "moments.publish");
        bundle.putString("category", category)
        Log.i("FirebaseLog", "event:" + "pv" + " params: " + bundle.toString())
        AnalyticsTracker.firebaseAnalytics?.logEvent("pv", bundle)


        // 根布局变化监听
        (findCachedView(R.id.publish_root_container) as RelativeLayout).viewTreeObserver.addOnGlobalLayoutListener(FeedPublishLayoutListener(0 ,this))

        // 取消发布
        (findCachedView(R.id.cancel_publish_btn) as TextView).setOnClickListener(BackClickListener(this))
        photoSelector.let {
            val imageLayout = (findCachedView(R.id.select_photo_gl) as SelectPhotoGridLayout)
            imageLayout.setChildViewFactory(PhotoGridItemFactory(it))
            // The receiver gets the current category, so this line must stay after the fromKey
            // extra is read.
            it.adapter = MediaPickerReceiver(this, ImageSelectListener(it), false, getCategory())
            it.adapter.takePhotoListener = TakePhotoListener(it)
            it.adapter.videoListener = VideoSelectListener(it)
        }
        // Both views may be null if the layout lacks them, because TextLimiter accepts nullable
        // input and counter.
        publishContent = PublishContent(photoSelector, TextLimiter(findCachedView(R.id.feed_content_et) as OlaaEditText?, findCachedView(R.id.input_text_limt_tv) as TextView?))
        (findCachedView(R.id.select_photo_gl) as SelectPhotoGridLayout).viewTreeObserver.addOnGlobalLayoutListener(FeedPublishLayoutListener(1 ,this))
        (findCachedView(R.id.publish_btn) as TextView).setOnClickListener(PublishClickListener(this))

        // Each saved path is added to the grid in list order; a missing extra adds nothing.
        intent.getStringArrayListExtra(imageSaveKey)?.let {
            it.forEach {
                (findCachedView(R.id.select_photo_gl) as SelectPhotoGridLayout).setImage(it)
            }
        }
        intent.getStringExtra(textSaveKey)?.let {
            (findCachedView(R.id.feed_content_et) as OlaaEditText).setText(it)
        }

        // The topic, video and location are all read from the same starting intent.
        topicHolder.loadTopic(intent)
        videoHolder.loadVideo(intent)

        locationHolder.loadLocation(intent)

        // Resets the shared coordinates kept on AddressSearchActivity each time this screen is
        // created.
        AddressSearchActivity.latitude = 0.0
        AddressSearchActivity.longitude = 0.0
    }


    /**
     * Balances the register call in onCreate, so events stop reaching a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    /**
     * Removes at most one photo: the first tagged child whose filePath contains event.title, found
     * by clicking that child's delete view. The match is by substring, so a title "a.jpg" also
     * matches "/dir/aa.jpg". A tagged image with a null filePath throws at the !! check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TitleHolder) {
        for (i in 0 until (findCachedView(R.id.select_photo_gl) as SelectPhotoGridLayout).childCount) {
            val childView = (findCachedView(R.id.select_photo_gl) as SelectPhotoGridLayout).getChildAt(i)
            if (childView.tag != null) {
                val filePath = (childView.tag as Image).filePath
                if (filePath!!.contains(event.title)) {
                    childView.findViewById<View>(R.id.delete)!!.performClick()
                    break
                }
            }
        }
    }



    /**
     * Only the video is reloaded from a new intent; images, text, topic and location extras in it
     * are not read here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        videoHolder.loadVideo(intent)
    }

    /**
     * Forwards the result to the helper stored by setPermissionHelper, if one was set.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Clears the video through showVideo(null), which also shows the photo grid again, then logs a
     * video content.delete click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VideoRefreshEvent) {
        videoHolder.showVideo(null)
        val bundle = Bundle()
        bundle.putString("page", "moments.publish");
        bundle.putString("action", "content.delete");
        bundle.putString("classification", "video")
        bundle.putString("category", category)
        Log.i("FirebaseLog", "event:" + "click" + " params: " + bundle.toString())
        AnalyticsTracker.firebaseAnalytics?.logEvent("click", bundle)

    }

    /**
     * The first call creates the map. A view found once is reused for later calls with the same
     * id. A null lookup is stored, but since null is checked again the next call retries
     * findViewById. Calls before setContentView get null.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * The keys name the intent extras written by the start methods below and read back in onCreate
     * and the holders.
     */
    companion object {
        private var imageSaveKey: String = "image_save_key"
        private var textSaveKey: String = "text_save_key"
        private var fromKey: String = "from_key"
        private var topicIdKey: String = "topicid_key"
        private var topicTitleKey: String = "topictitle_key"
        private var videoKey: String = "video_key"
        private var locationKey: String = "location_key"

        fun getLocationKey() = locationKey
        fun getTopicIdKey() = topicIdKey
        fun getTopicTitleKey() = topicTitleKey
        fun getVideoKey() = videoKey

        /** Keeps the permission request whose answer onRequestPermissionsResult hands on. */
        fun setPermissionHelper(activity: FeedPublishActivity?, helper: PermissionHelper) {
            activity?.permissionHelper = helper
        }

        /**
         * The image list is copied into an ArrayList so it can be stored as a string-list extra
         * and read back with getStringArrayListExtra.
         */
        fun startWithImages(activity: FragmentActivity?, images: List<String>, from: String, topicId: String, topicTitle: String) {
            val intent = Intent(activity, FeedPublishActivity::class.java)
            intent.putExtra(imageSaveKey , ArrayList<String>(images))
            intent.putExtra(fromKey,from)
            intent.putExtra(topicIdKey,topicId)
            intent.putExtra(topicTitleKey,topicTitle)
            activity?.startActivity(intent)
        }

        /**
         * No images or text are stored, so the activity opens with only the video, topic and
         * category set.
         */
        fun startWithVideo(activity: FragmentActivity?, video: VideoInfo2, from: String, topicId: String, topicTitle: String) {
            val intent = Intent(activity, FeedPublishActivity::class.java)
            intent.putExtra(fromKey,from)
            intent.putExtra(topicIdKey,topicId)
            intent.putExtra(topicTitleKey,topicTitle)
            intent.putExtra(videoKey,video)
            activity?.startActivity(intent)
        }

        /**
         * Every draft image must have a non-null filePath, or the !! check throws before the
         * activity starts. The video extra is added only when present, so loadVideo then leaves
         * the video panel as it is.
         */
        fun startWithDraft(activity: FragmentActivity? , publishEntity: PublishEntity? , from: String) {
            val intent = Intent(activity, FeedPublishActivity::class.java)
            val imagePaths: MutableList<String> = mutableListOf()
            publishEntity?.images?.forEach { imagePaths.add(it.filePath!!) }
            intent.putExtra(imageSaveKey , ArrayList<String>(imagePaths))
            intent.putExtra(textSaveKey, publishEntity?.content)
            intent.putExtra(fromKey, from)
            intent.putExtra(topicIdKey, publishEntity?.text)
            intent.putExtra(topicTitleKey, publishEntity?.topic)
            publishEntity?.video?.let { intent.putExtra(getVideoKey(), it) }
            activity?.startActivity(intent)
        }
    }

    /**
     * Bundles the photo selector and text limiter; text and images are plain fields read by
     * toString.
     */
    class PublishContent(var photoSelector: PhotoSelector? ,var textLimiter: TextLimiter?){

        var text: String? = null
        var images: List<Image>? = null



        /**
         * Refreshes images from the grid on every call, so the cached list always matches the last
         * check.
         */
        fun hasImages(): Boolean {
            // update images
            images = photoSelector?.getSelectedImages()
            return images != null && !images!!.isEmpty()
        }

        /**
         * Prints text and the images list as last stored by hasImages.
         */
        override fun toString(): String {
            return StringBuilder("PublishContent(text=").append(text).append(", image=").append(images?.toString()).append(')').toString()
        }
    }

}
