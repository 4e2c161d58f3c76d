/*
 * A banner of fixed height that mirrors the feed publish status held in
 * FeedPublishModel.publishState. On attach it inflates its layout if it has no children and hides
 * itself through showState(-2). If the stored status is -1 and danceBlock returns false, it then
 * draws the failure panel directly with a ToastFailState. When its context is a FragmentActivity
 * it observes publishState with a PublishStateObserver and removes that observer on detach.
 * StateFactory maps a status number to a FeedState, and showState runs that state's show() (child
 * visibility) and then its refresh() (text, progress, background, click listeners); child views
 * are looked up through the memoizing findViewCached.
 */
package com.zenrodor.colombo.feed.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.graphql.ResourceIds
import app.feed.image.ClearUploadImagesTask
import app.feed.image.EditFeedClickListener
import app.feed.image.EmptyClickListener
import app.feed.image.EmptyClickListenerAlt
import app.feed.image.FeedRemoveClickListener
import app.feed.image.FilterFalseFunction
import app.feed.image.PublishStateObserver
import app.feed.image.RetryFeedClickListener
import app.feed.image.RoundRectOutlineProvider
import app.feed.upload.FeedPublishModel
import app.feed.upload.FeedPublishModel.PublishEntity
import c.A.N
import sg.olaa.chat.R
import java.util.HashMap

/**
 * 展示状态控件。可视态声明周期依赖视图。
 */
class PublishFeedStateView : FrameLayout {

    /**
     * 这个页面缓存的查询结果
     */
    private var viewCache: HashMap<Int, View>? = null;

    /**
     * Builds a new state object on every createState call, so no state instance is reused between
     * showState calls.
     */
    var stateFactoty: StateFactory = StateFactory();

    /**
     * Becomes true only when onAttachedToWindow draws a restored failure itself instead of going
     * through showState.
     */
    var tempTag = false;

    /**
     * Kept so onDetachedFromWindow removes exactly the observer added on attach; it stays null
     * when the context is not a FragmentActivity.
     */
    private var publishObserver: PublishStateObserver? = null

    /**
     * Receives the current publish entity and FeedPublishModel.fromSource; a true result
     * suppresses the failure panel on attach.
     */
    var danceBlock: (entity: PublishEntity?, fromSource: String?) -> Boolean = FilterFalseFunction

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)


    /**
     * The tag only selects the state class: showState(42) gives an UploadingState, but its refresh
     * reads the percentage from FeedPublishModel, not from the tag.
     */
    fun showState(tag: Int) {
        this.stateFactoty.createState(tag).apply {
            show()
            refresh()
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Inflating only into an empty frame keeps a re-attached view from getting a second copy
        // of the layout.
        if (childCount == 0) {
            View.inflate(context, R.layout.view_publish_feed_state, this)
        }

        //init
        showState(-2)

        // Status -1 is the failure code, matching StateFactory; a null value or any other status
        // leaves the view as showState(-2) left it, hidden.
        val currentData = FeedPublishModel.publishState.value

        if (currentData == null || currentData.status != -1) {
            //没有发布失败的数据
        } else if (!danceBlock(FeedPublishModel.publishState.value, FeedPublishModel.fromSource)) {
            // This branch repeats FailState.show and refresh inline, but with a ToastFailState, so
            // the overridden showToast runs.
            val state = ToastFailState()

            // Needed because HiddenState.refresh, run by showState(-2) just above, set the whole
            // view to GONE.
            this.visibility = View.VISIBLE

            (findViewCached(ResourceIds.publish_fail_display_rl) as RelativeLayout).visibility =
                View.VISIBLE

            (findViewCached(ResourceIds.progress_pb) as ProgressBar).visibility = View.GONE

            (findViewCached(ResourceIds.procress_container_rl) as RelativeLayout).visibility =
                View.GONE

            (findViewCached(ResourceIds.publish_upload_image_bg) as ImageView).visibility = View.GONE

            // Each listener wraps the state object, so the edit, retry and remove handlers all get
            // the same state and its host view.
            setOnClickListener(EditFeedClickListener(state))

            (findViewCached(ResourceIds.title_fail_tv) as TextView).text =
                this.resources.getText(R.string.feed_publish_fail)

            this.setBackgroundColor(Color.parseColor("#1aFF6464"))

            //发布
            (findViewCached(ResourceIds.publish_reload_fail_ig) as ImageView).setOnClickListener(
                RetryFeedClickListener(
                    state
                )
            )

            state.showToast()

            //删除
            (findViewCached(ResourceIds.publish_fail_cancel) as ImageView).setOnClickListener(
                FeedRemoveClickListener(state)
            )

            tempTag = true
        }

        // Despite the variable name, this is just the view's context; the observer is registered
        // only when it is a FragmentActivity.
        val fragmentActivity: Context = this.context

        // LiveData.observe needs a LifecycleOwner, and FragmentActivity is one.
        if (fragmentActivity is FragmentActivity) {
            //监听
            val observer = PublishStateObserver(this)
            publishObserver = observer
            FeedPublishModel.publishState.observe(
                fragmentActivity, observer
            )
            // The rounded outline is applied only in this branch; the !! throws if the inflated
            // layout lacks this id.
            findViewById<View>(R.id.publish_upload_image_cover)!!.outlineProvider =
                RoundRectOutlineProvider()
        }
    }

    /**
     * Removing the observer here stops updates from reaching a detached view; clearing the field
     * prevents a second removal.
     */
    override fun onDetachedFromWindow() {
        publishObserver?.let {
            FeedPublishModel.publishState.removeObserver(it)
        }
        publishObserver = null
        super.onDetachedFromWindow()
    }

    /**
     * Width is passed through unchanged, while height is always forced EXACTLY to N.a(60F),
     * whatever the parent asks for.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //总高度是60dp
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(N.a(60F), MeasureSpec.EXACTLY)
        )
    }

    /**
     * Creates the map on first use. On a miss it falls back to findViewById and caches only
     * non-null results, so a missing id is searched again on each call. Callers cast the result
     * with `as`, which throws when it is null.
     */
    fun findViewCached(tag: Int): View? {
        return viewCache.let {
            if (it == null) {
                viewCache = HashMap<Int, View>()
            }
            viewCache!!.get(tag) ?: findViewById<View>(tag).also {
                if (it != null) {
                    viewCache!!.put(tag, it)
                }
            }
        }
    }


    /**
     * show() sets which children are visible for the state, and refresh() fills in data and
     * listeners; showState calls them in that order.
     */
    interface FeedState {
        //处理显示
        fun show()

        //刷新数据
        fun refresh()

    }

    /**
     * Shows the progress bar and container starting at "0%", and hides the failure panel, success
     * tick and upload image background.
     */
    inner class UploadingState : FeedState {
        override fun show() {
            this@PublishFeedStateView.visibility = View.VISIBLE

            (findViewCached(ResourceIds.publish_fail_display_rl) as RelativeLayout).visibility =
                View.GONE

            (findViewCached(ResourceIds.publish_sucess_indicator) as ImageView).visibility = View.GONE

            (findViewCached(ResourceIds.publish_title_tv) as TextView).text =
                this@PublishFeedStateView.resources.getText(R.string.feed_publish_doing)

            (findViewCached(ResourceIds.progress_pb) as ProgressBar).visibility = View.VISIBLE

            (findViewCached(ResourceIds.procress_container_rl) as RelativeLayout).visibility =
                View.VISIBLE
            (findViewCached(ResourceIds.procress_tv) as TextView).text = "0%"

            (findViewCached(ResourceIds.publish_upload_image_bg) as ImageView).visibility = View.GONE
        }

        override fun refresh() {
            setBackgroundColor(Color.parseColor("#fff6f6f6"))

            // While uploading, the status doubles as the percentage: status 37 sets the bar to 37
            // and the text to "37%".
            val pg = FeedPublishModel.publishState.value?.status as Int

            (findViewCached(ResourceIds.progress_pb) as ProgressBar).progress = pg

            (findViewCached(ResourceIds.procress_tv) as TextView).text = "$pg%"

            // Replaces any edit listener left over from a failure state.
            setOnClickListener(EmptyClickListener)
        }
    }

    /**
     * host exposes the outer view to helpers that are handed this state.
     */
    inner class SuccessState : FeedState {
        val host: PublishFeedStateView get() = this@PublishFeedStateView

        override fun show() {
            this@PublishFeedStateView.visibility = View.VISIBLE

            (findViewCached(ResourceIds.publish_fail_display_rl) as RelativeLayout).visibility =
                View.GONE

            (findViewCached(ResourceIds.publish_sucess_indicator) as ImageView).visibility =
                View.VISIBLE


            (findViewCached(ResourceIds.progress_pb) as ProgressBar).visibility = View.VISIBLE

            (findViewCached(ResourceIds.procress_container_rl) as RelativeLayout).visibility =
                View.VISIBLE


            (findViewCached(ResourceIds.publish_upload_image_bg) as ImageView).visibility = View.VISIBLE
        }

        override fun refresh() {
            setOnClickListener(EmptyClickListenerAlt)

            (findViewCached(ResourceIds.publish_title_tv) as TextView).text =
                this@PublishFeedStateView.resources.getText(R.string.feed_publish_sucess)

            (findViewCached(ResourceIds.progress_pb) as ProgressBar).progress = 100

            setBackgroundColor(Color.parseColor("#1a5CCF8E"))

            (findViewCached(ResourceIds.procress_tv) as TextView).text = "100%"

            // Posted on this view, so ClearUploadImagesTask runs on the UI thread 1500 ms after
            // success is drawn.
            postDelayed(ClearUploadImagesTask(this), 1500)
        }
    }

    /**
     * Open so ToastFailState can override showToast. host and publishView both return the outer
     * view; displayDuration starts at 10 * 60 = 600 and startTime at 0.
     */
    open inner class FailState : FeedState {
        val host: PublishFeedStateView get() = this@PublishFeedStateView
        val publishView: PublishFeedStateView get() = this@PublishFeedStateView

        var displayDuration: Int = 10 * 60

        var startTime: Long = 0L

        override fun show() {
            this@PublishFeedStateView.visibility = View.VISIBLE

            (findViewCached(ResourceIds.publish_fail_display_rl) as RelativeLayout).visibility =
                View.VISIBLE

            (findViewCached(ResourceIds.progress_pb) as ProgressBar).visibility = View.GONE

            (findViewCached(ResourceIds.procress_container_rl) as RelativeLayout).visibility =
                View.GONE

            (findViewCached(ResourceIds.publish_upload_image_bg) as ImageView).visibility = View.GONE
        }

        override fun refresh() {
            setOnClickListener(EditFeedClickListener(this))

            (findViewCached(ResourceIds.title_fail_tv) as TextView).text =
                this@PublishFeedStateView.resources.getText(R.string.feed_publish_fail)

            this@PublishFeedStateView.setBackgroundColor(Color.parseColor("#1aFF6464"))

            (findViewCached(ResourceIds.publish_reload_fail_ig) as ImageView).setOnClickListener(
                RetryFeedClickListener(
                    this
                )
            )

            // A virtual call: for a ToastFailState the override runs instead.
            showToast()

            (findViewCached(ResourceIds.publish_fail_cancel) as ImageView).setOnClickListener(
                FeedRemoveClickListener(this)
            )
        }

        open fun showToast() {
            Log.e("showToast", "showToast")
        }
    }

    /**
     * Differs from FailState only in the log tag its showToast writes.
     */
    inner class ToastFailState : FailState() {

        override fun showToast() {

            Log.e("showToast1", "showToast1")

        }

    }

    /**
     * show() leaves the children alone and refresh() hides the whole view, so child visibility
     * stays as the previous state left it.
     */
    inner class HiddenState : FeedState {
        override fun show() {
        }

        override fun refresh() {
            this@PublishFeedStateView.visibility = View.GONE
        }
    }

    /**
     * Mapping: -1 gives FailState, 0..99 gives UploadingState, 100 gives SuccessState, and any
     * other value (for example -2, 101 or -5) gives HiddenState.
     */
    inner class StateFactory {
        fun createState(tag: Int): FeedState {
            return when (tag) {
                -1 -> {
                    //失败
                    FailState()
                }
                in 0..99 -> {
                    //上传中
                    UploadingState()
                }
                100 -> {
                    //上传成功
                    SuccessState()
                }
                else ->
                    //不可见
                    HiddenState()
            }
        }
    }


}
