/*
 * Shows image URLs in a swipeable pager with a "current/total" indicator and two tap zones that
 * step one image back or forward. The slider tracks its own currentIndex: setImages resets it to
 * 0, and setCurrentPage and the tap zones update it. The bounds checks in onClick rely on that
 * index. A tap forward on the last image posts the user's nickname on the event bus and logs a
 * profile_item analytics event instead of moving.
 */
package com.zenrodor.framework.ui.imageslider

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import androidx.core.view.GestureDetectorCompat

import com.galravan.mdlog.MDLog
import com.galravan.mmutil.view.BugFixViewPager
import app.state.TextHolder
import app.nearby.ui.NearbyCellImageSliderListener
import app.nearby.ui.NearbyCellItem
import com.zenrodor.framework.R
import app.analytics.AnalyticsTracker
import app.imageslider.ImageSliderAdapter
import app.imageslider.ItemClickFunction
import app.imageslider.PageChangeListener
import app.imageslider.SliderTouchListener

import java.util.Locale

@SuppressLint("ClickableViewAccessibility")
class ImageSlider : FrameLayout, View.OnClickListener {
    private lateinit var viewPager: BugFixViewPager
    private lateinit var indicator: TextView
    private lateinit var llClick: LinearLayout
    private lateinit var viewLeft: View
    private lateinit var viewRight: View
    private lateinit var gestureDetector: GestureDetectorCompat
    /**
     * Page the tap zones step from; written by setCurrentPage, setImages and onClick.
     */
    private var currentIndex = 0
    private var imageCount = 0

    // 是否打印图片时间日志
    var logImageTime = false

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1
    ) : super(context, attrs, defStyleAttr)

    /**
     * Runs for either constructor; inflating first is what lets the findViewById lookups below
     * find the child views.
     */
    init {
        View.inflate(context, R.layout.view_imageslider, this)
        this.viewPager = this.findViewById(R.id.viewpager)!!
        this.indicator = this.findViewById(R.id.indicator)!!
        this.llClick = this.findViewById(R.id.ll_click)!!
        this.viewLeft = this.findViewById(R.id.view_left)!!
        this.viewRight = this.findViewById(R.id.view_right)!!

        viewPager.addOnPageChangeListener(PageChangeListener(this))
        gestureDetector = GestureDetectorCompat(context, GestureTapListener())
        viewPager.setOnTouchListener(SliderTouchListener(this))

        viewLeft.setOnClickListener(this)
        viewRight.setOnClickListener(this)
    }

    /**
     * Turns the zero-based index into one-based text: index 0 with 5 images gives "1/5".
     */
    private fun setIndicatorContent(index: Int) {
        indicator.text = String.format(Locale.getDefault(), "%d/%d", index + 1, imageCount)
    }

    /**
     * Scrolls smoothly and stores the position without a range check; onClick only passes values
     * from 0 to imageCount - 1.
     */
    fun setCurrentPage(position: Int) {
        viewPager.setCurrentItem(position, true)
        currentIndex = position
    }

    fun setCanScrollHorizontally(canScrollHorizontally: Boolean) {
        viewPager.setCanScrollHorizontally(canScrollHorizontally)
    }

    fun showClickLayer() {
        llClick.visibility = View.VISIBLE
    }

    fun hideClickLayer() {
        llClick.visibility = View.GONE
    }

    fun hideIndicator() {
        indicator.visibility = View.GONE
    }

    fun setPageTransformer(transformer: ViewPager.PageTransformer) {
        viewPager?.setPageTransformer(true, transformer)
    }

    /**
     * Builds a new adapter on each call and returns the indicator and index to the first image.
     * logImageTime is read here, so later changes to it do not reach this adapter.
     */
    fun setImages(images: List<String>, clickHandler: ImageSliderAdapter.ClickHandler) {
        imageCount = images.size
        setIndicatorContent(0)
        currentIndex = 0
        val adapter = ImageSliderAdapter(context, images, logImageTime)
        adapter.onItemClick = ItemClickFunction(clickHandler)
        viewPager.adapter = adapter
    }

    /**
     * A single tap calls performClick, which fires the click listener set on the slider itself,
     * not the tap zones. It returns the superclass result.
     */
    inner class GestureTapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            performClick()
            return super.onSingleTapUp(e)
        }
    }

    /**
     * Only the two tap zones are registered here. A listener passed to setOnLeftRightClickListener
     * must be a NearbyCellImageSliderListener, because every branch casts to it and any other type
     * throws ClassCastException.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.view_left) {
            // Steps back only from index 1 or higher: from index 2 the pager moves to 1, and the
            // segment display follows it.
            if (currentIndex > 0) {
                currentIndex--
                setCurrentPage(currentIndex)
                leftRightClickListener?.let {
                    (it as NearbyCellImageSliderListener).run {
                        cell.showSegment(currentIndex, holder.progressBar, holder.imageSlider)
                        cell.logPictureView(cell, "left")
                    }
                }
            }
        } else if (v?.id == R.id.view_right) {
            // With 5 images, indexes 0 to 3 step forward; index 4 goes to the last-image branch.
            if (currentIndex < imageCount - 1) {
                currentIndex++
                setCurrentPage(currentIndex)
                leftRightClickListener?.let {
                    (it as NearbyCellImageSliderListener).run {
                        cell.logPictureView(cell, "right")
                        cell.showSegment(currentIndex, holder.progressBar, holder.imageSlider)
                    }
                }
            } else {
                // 已经是最后一张: 发送事件并上报 profile_item
                leftRightClickListener?.let {
                    (it as NearbyCellImageSliderListener).run {
                        org.greenrobot.eventbus.EventBus.getDefault().post(TextHolder().apply {
                            text = cell.nearbyUser.nickname
                        })
                        // The channel, when set, becomes a suffix: channel "feed" gives
                        // "explore_feed".
                        var eventName = "explore"
                        if (cell.channel.isNotEmpty()) {
                            eventName = "explore_${cell.channel}"
                        }
                        val bundle: Bundle = cell.buildBundle(eventName)
                        MDLog.e(
                            "FirebaseLog",
                            "event:profile_item params: $bundle",
                            null
                        )
                        // Logged only when the analytics instance is not null; the MDLog line
                        // above is written either way.
                        AnalyticsTracker.firebaseAnalytics
                            ?.logEvent("profile_item", bundle)
                    }
                }
            }
        }
    }

    interface OnLeftRightClickListener

    private var leftRightClickListener: OnLeftRightClickListener? = null

    fun setOnLeftRightClickListener(listener: OnLeftRightClickListener) {
        leftRightClickListener = listener
    }

    /**
     * Gives code outside the class access to a slider's private indicator update and gesture
     * detector.
     */
    companion object {
        /** The indicator follows the selected page. */
        fun updateIndicator(slider: ImageSlider, position: Int) {
            slider.setIndicatorContent(position)
        }

        fun getGestureDetector(slider: ImageSlider): GestureDetectorCompat = slider.gestureDetector
    }
}
