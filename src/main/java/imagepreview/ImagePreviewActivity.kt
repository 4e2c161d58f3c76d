/*
 * Base screen for paging through images, with a slide-to-dismiss layout and an animated exit.
 * onCreate reads the URL lists and start index from the intent extras, clamps the index, and lets
 * the subclass build its views through initViews. It then wires the pager, page listener, slide
 * callback and exit transition helper. finish measures the image on the current page and, when it
 * has a size, hands the close to the helper, which is registered with this activity as its
 * callback. Otherwise the activity closes directly. Subclasses hook in through onSlide,
 * onPageSelected and onBeforeFinish.
 */
package imagepreview

import android.animation.Animator
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import app.R
import app.imagebrowser.ImagePagerAdapter
import app.ui2.BaseActivity
import common.util.DisplayUtils
import com.galravan.imagebroswer.view.SlideImageLayout
import com.galravan.mmutil.view.BugFixViewPager
import image.transition.ImageExitTransition

abstract class ImagePreviewActivity : BaseActivity(),image.transition.ImageExitTransition.TransitionCallback {
    private var slideLayout: SlideImageLayout? = null
    var viewPager: BugFixViewPager? = null

    protected var largeUrls: ArrayList<String>? = null
    protected var thumbUrls: ArrayList<String>? = null
    /**
     * Clamped into the URL list's range in onCreate before the pager uses it.
     */
    protected var index: Int = 0

    protected open fun getLayoutId(): Int {
        return R.layout.activity_base_image_preview
    }

    protected var adapter: ImagePagerAdapter? = null
    open fun onSlide(offset: Float) {
    }

    protected open fun addPageListener() {
        viewPager?.addOnPageChangeListener(PreviewPageListener(this))
    }

    open fun onPageSelected(position: Int) {
    }

    abstract fun initViews()

    protected open fun onBeforeFinish() {
    }

    private var transitionHelper: ImageExitTransition? = null
    override fun finish() {
        onBeforeFinish()
        val pager = viewPager
        val helper = transitionHelper
        // finish can run before onCreate has wired the pager and helper, for instance when
        // largeUrls is missing, and then closes at once through onTransitionEnd.
        if (pager == null || helper == null) {
            onTransitionEnd()
            return
        }
        var width = -1
        var height = -1
        val pos = pager.currentItem
        // findViewWithTag compares tags with equals, so the page is found only if its view is
        // tagged with its Integer position.
        val view = pager.findViewWithTag<View>(pos)
        if (view != null) {
            var imgV = view.findViewById<View>(R.id.imageview)
            // When the regular image view is hidden, the large image view is measured instead.
            if (imgV?.visibility == View.GONE) {
                imgV = view.findViewById(R.id.large_image_view)
            }
            if (imgV != null) {
                width = imgV.width
                height = imgV.height
            }
        }
        val screenWidth = DisplayUtils.screenWidth()
        val screenHeight = DisplayUtils.screenHeight()
        // The exit target is the middle third of the screen width with zero height at the bottom
        // edge, e.g. 1080x1920 gives (360,1920)-(720,1920).
        val toBound =
                Rect(screenWidth / 3, screenHeight, screenWidth * 2 / 3, screenHeight)
        // An image that was never laid out keeps -1 or reports 0, so it closes without the
        // animation.
        if (width > 0 && height > 0) {
            helper.exitTransition(slideLayout, pager, toBound, width, height)
        } else {
            super.finish()
        }
    }

    override fun onTransitionStart(animator: Animator) {

    }

    override fun onTransitionEnd() {
        // super.finish is used instead of finish so that the exit transition logic does not run a
        // second time.
        super.finish()
        // Passing 0,0 turns off the default window animation whenever the helper is marked ready.
        if (transitionHelper?.ready == true) {
            overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // The !! makes the activity throw if it was started with no extras.
        val bundle = intent.extras!!
        largeUrls = bundle.getStringArrayList("large_url_array")
        thumbUrls = bundle.getStringArrayList("thumb_url_array")
        index = bundle.getInt("index", 0)

        val list = largeUrls
        if (list == null) {
            finish()
            return
        } else {
            // For example, 3 URLs with index 5 give 2; an empty list gives -1, then 0, and
            // showImages then returns without setting an adapter.
            if (index >= list.size) index = list.size - 1
            if (index < 0) index = 0
        }
        // initViews runs after the layout is set but before the pager and slide layout are looked
        // up.
        initViews()
        slideLayout = findViewById(R.id.image_preview_top_layout)

        viewPager = findViewById(R.id.image_preview_viewpager)
        showImages(largeUrls!!, thumbUrls, index)
        addPageListener()
        intent.getParcelableArrayExtra("key_image_bounds")
        slideLayout!!.setCallback(SlideCallbackAdapter(this))

        // The helper is created last, so a finish during the earlier steps closes without
        // animation.
        transitionHelper = ImageExitTransition()
        transitionHelper!!.setCallback(this)
        transitionHelper!!.setReady(true)
        slideLayout!!.setSupportTransition(true)
    }


    fun showImages(imageList: List<String>, thumbUrls: List<String>?, index: Int) {
        // An index past the end leaves the pager without an adapter.
        if (index >= imageList.size) return
        adapter = ImagePagerAdapter(this, imageList, thumbUrls)
        viewPager!!.adapter = adapter
        viewPager!!.setCurrentItem(index, false)
    }


}
