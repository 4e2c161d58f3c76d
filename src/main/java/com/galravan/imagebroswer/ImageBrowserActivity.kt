/*
 * Shows a list of image URLs in a swipeable pager and, on close, animates the current image back
 * toward the view it was opened from. launch packs the URLs, start index and optional on-screen
 * rectangles of source views into intent extras. onCreate reads these back, clamps the index,
 * fills the pager and wires up the slide-to-close layout and the exit transition. finish measures
 * the current page's image and passes it, with the matching rectangle, to the exit transition,
 * which calls onTransitionEnd to really finish. When nothing measurable is shown, it finishes
 * directly.
 */
package com.galravan.imagebroswer

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.imagebrowser.ids.AnimIds
import app.ids.ImageBrowserLayouts
import app.ids.ViewIds
import app.imagebrowser.ImagePagerAdapter
import app.imagebrowser.SlideCloseListener
import image.transition.ImageExitTransition
import com.galravan.imagebroswer.view.SlideImageLayout
import app.ui2.BaseActivity

class ImageBrowserActivity : BaseActivity(), ImageExitTransition.TransitionCallback {

  private var slideLayout: SlideImageLayout? = null
  private var viewPager: ViewPager? = null
  private var transitionHelper: ImageExitTransition? = null
  private var imageBounds: Array<Parcelable>? = null

  /**
   * Needs viewPager set by onCreate; the pager jumps to startIndex without a scroll animation.
   */
  fun showImages(
    images: List<String>,
    thumbnails: List<String>?,
    startIndex: Int
  ) {
    val adapter = ImagePagerAdapter(this, images, thumbnails)
    viewPager!!.adapter = adapter
    viewPager!!.setCurrentItem(startIndex, false)
  }

  override fun finish() {
    if (viewPager == null || transitionHelper == null) {
      onTransitionEnd()
    } else {
      var currentIndex = viewPager!!.currentItem
      // Finds the visible page by a tag equal to its index; if none matches, the size stays -1 and
      // the exit animation is skipped.
      var currentPageView: View? = viewPager!!.findViewWithTag(currentIndex)
      var imageWidth = -1
      var imageHeight = -1
      if (currentPageView != null) {
        var pageView: View? = currentPageView.findViewById<View>(ViewIds.imageview)!!
        // A hidden normal image view means the page is showing the large image view, so that one
        // is measured instead.
        if (pageView!!.visibility == View.GONE) {
          pageView = currentPageView.findViewById(ViewIds.large_image_view)
        }
        if (pageView != null) {
          imageWidth = pageView.width
          imageHeight = pageView.height
        }
      }
      if (imageWidth > 0 && imageHeight > 0) {
        // The rectangle at currentIndex was captured in launch; it is null when no views were
        // passed.
        transitionHelper!!.exitTransition(
            slideLayout, viewPager,
            imageBounds?.get(currentIndex) as Rect?, imageWidth, imageHeight
        )
      } else {
        super.finish()
      }
    }
  }

  override fun onTransitionStart(animator: Animator) {
  }

  /**
   * Also reached straight from finish. Once the helper is ready, the system close animation is
   * suppressed.
   */
  override fun onTransitionEnd() {
    super.finish()
    if (transitionHelper?.ready == true) {
      overridePendingTransition(0, 0)
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(ImageBrowserLayouts.activity_imagebrowser)
    slideLayout = findViewById(ViewIds.top_layout)
    viewPager = findViewById(ViewIds.viewpager)
    val intent = getIntent()
    val bundle = intent.getExtras()
    var images = bundle!!.getStringArrayList("large_url_array")
    var thumbnails = bundle.getStringArrayList("thumb_url_array")
    var startIndex = bundle.getInt("index", 0)
    // Clamps the index into range, e.g. index 7 with 5 images becomes 4; an empty list gives -1,
    // which the next check raises to 0.
    if (images != null && startIndex >= images.size) {
      startIndex = images.size - 1
    }
    if (startIndex < 0) {
      startIndex = 0
    }
    showImages(images!!, thumbnails, startIndex)

    imageBounds = getIntent().getParcelableArrayExtra("key_image_bounds")

    slideLayout!!.setCallback(SlideCloseListener(this))
    transitionHelper = ImageExitTransition()
    transitionHelper!!.setCallback(this)
    // Being ready is what makes onTransitionEnd drop the default window animation.
    transitionHelper!!.setReady(true)
    slideLayout!!.setSupportTransition(true)
  }

  companion object {

    @JvmStatic
    fun start(activity: Activity, urls: List<String>) {
      // Opens at the first image with no source views, so no bounds are stored.
      launch(activity, urls, 0, null)
    }

    @JvmStatic
    fun launch(activity: Activity, urls: List<String>, index: Int, views: List<View>?) {
      val intent = Intent(activity, ImageBrowserActivity::class.java)
      val bundle = Bundle()
      bundle.putInt("index", index)
      // The URLs are copied into an ArrayList, so any List implementation is accepted.
      bundle.putStringArrayList("large_url_array", ArrayList(urls))

      if (views != null) {
        var imageBounds = arrayOfNulls<Rect>(views.size)
        var rect: Rect
        var i = 0
        // Each view's screen position plus its size gives a Rect, e.g. a 200x150 view at (40, 300)
        // becomes Rect(40, 300, 240, 450).
        for (v in views) {
          var location = IntArray(2)
          v.getLocationOnScreen(location)
          rect = Rect(location[0], location[1], location[0] + v.width, location[1] + v.height)
          imageBounds[i] = rect
          i++
        }
        bundle.putParcelableArray("key_image_bounds", imageBounds)
      }

      intent.putExtras(bundle)

      activity.startActivity(intent)
      activity.overridePendingTransition(AnimIds.zoom_enter, AnimIds.normal)
    }
  }

}
