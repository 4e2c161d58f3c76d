/*
 * Shows a notice banner that slides down from above its resting place and fills in an optional
 * icon, title, description and action button. Callers chain the setters, which only store values
 * and return the same view, and then call showBanner once. showBanner inflates the layout into
 * this frame and binds whatever the fields hold at that moment, so setters called afterwards
 * change nothing on screen. The slide-in lasts 1000 ms, and a BannerRotator is posted at the same
 * time to run 1000 ms later; dismiss runs the reverse slide with a BannerAnimatorListener
 * attached.
 */
package com.zenrodor.colombo.notice.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import c.A.N

import com.talvetra.svgaplayer.view.MomoSVGAImageView
import com.zenrodor.framework.ui.CircleImageView
import com.zenrodor.framework.ui.roundlayout.RoundLinearLayout
import com.zenrodor.view.OlaaTextView

import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import common.thread.BackgroundExecutor
import app.graphql.NoticeViewQuery
import notice.banner.BannerAnimatorListener
import notice.banner.BannerClickListener
import notice.banner.BannerRotator
import radio.RadioParam
import app.data.model.ThemeStyle

import sg.olaa.chat.R

class NoticeView : FrameLayout {

    /**
     * These stay null until showBanner looks them up in the inflated layout, and every use is a
     * null-checked call, so an id missing from the layout skips that step.
     */
    var container: LinearLayout? = null
    private var iconContainer: FrameLayout? = null
    var svgaView: MomoSVGAImageView? = null
    private var avatar: CircleImageView? = null
    private var titleView: OlaaTextView? = null
    private var descView: OlaaTextView? = null
    private var buttonTextView: OlaaTextView? = null
    var sweepSvgaView: MomoSVGAImageView? = null
    private var buttonContainer: RelativeLayout? = null
    private var buttonLayout: RoundLinearLayout? = null
    private var buttonIcon: ImageView? = null

    private var svgaUrl: String? = null
    private var imageUrl: String? = null
    private var title: String? = null
    private var description: String? = null

    /**
     * A non-null button makes showBanner show the action area, make container clickable and start
     * the sweep animation; null hides the action area.
     */
    var button: NoticeViewQuery.Button? = null
    var animationStep = 0
    var maxCount = 5
    private var preloadUrl: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * showBanner calls this just as its 1000 ms slide-in starts, so the task under the tag
     * "BannerView" comes due as the slide-in ends.
     */
    fun scheduleDismiss() {
        BackgroundExecutor.postDelayed("BannerView", BannerRotator(this), 1000)
    }

    fun dismiss() {
        // The target is the height plus the value N.a returns for 50f, negated, which lifts the
        // banner fully above its resting place; with a height of 200 and N.a giving 150, it moves
        // to -350.
        val distance = -(height + N.a(50f).toFloat())
        val slideOut = ObjectAnimator.ofFloat(this, "translationY", translationY, distance)
        slideOut.duration = 1000
        slideOut.addListener(BannerAnimatorListener(this))
        slideOut.start()

    }


    fun applyStyle(noticeStyle: ThemeStyle)
            : NoticeView {
        return this
    }

    fun setSvgaUrl(svgaUrl: String?)
            : NoticeView {
        this.svgaUrl = svgaUrl
        return this
    }

    fun setImageUrl(imageUrl: String)
            : NoticeView {
        this.imageUrl = imageUrl
        return this
    }

    fun setTitle(title: String)
            : NoticeView {
        this.title = title
        return this
    }

    fun setDescription(description: String?)
            : NoticeView {
        this.description = description
        return this
    }

    fun setButton(button: NoticeViewQuery.Button?)
            : NoticeView {
        this.button = button
        return this
    }

    fun setMaxCount(maxCount: Int)
            : NoticeView {
        this.maxCount = maxCount
        return this
    }

    fun setPreloadUrl(preloadUrl: String?)
            : NoticeView {
        this.preloadUrl = preloadUrl
        return this
    }

    fun showBanner() {
        // With attachToRoot true the returned view is this frame itself, so the lookups below
        // search its new children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_banner_view, this, true)
        container = view.findViewById(R.id.ll_all)
        iconContainer = view.findViewById(R.id.fl_icon)
        svgaView = view.findViewById(R.id.svga)
        avatar = view.findViewById(R.id.iv_image)
        titleView = view.findViewById(R.id.tv_title)
        descView = view.findViewById(R.id.tv_desc)
        buttonContainer = view.findViewById(R.id.rl_btn)
        buttonLayout = view.findViewById(R.id.ll_btn)
        buttonIcon = view.findViewById(R.id.iv_btn)
        buttonTextView = view.findViewById(R.id.tv_button)
        sweepSvgaView = view.findViewById(R.id.svga_sweep)
        visibility = View.VISIBLE
        preloadUrl?.let { url ->
            titleView?.let { tv ->
                tv.context?.let { ctx ->
                    RadioParam.RadioTask(url, ctx).execute()
                }
            }
        }

        // The icon frame is shown if either URL is non-empty; svgaUrl null with imageUrl "" hides
        // it.
        var showIcon = false
        if (!svgaUrl.isNullOrEmpty() || !imageUrl.isNullOrEmpty()) {
            showIcon = true
        }
        iconContainer?.visibility = if (showIcon) View.VISIBLE else View.GONE

        svgaUrl?.let {
            svgaView?.startSVGAAnim(it, -1)
        }

        avatar?.let {
            imageUrl?.let { url ->
                val request = ImageLoader.with(it) as ImageRequestBuilder
                request.setModel(url)
                request.into(it)
            }
        }

        title?.let { titleView?.text = it }
        // A null description hides its view, while any non-null text, even an empty one, shows it.
        description?.let {
            descView?.text = it
            descView?.visibility = View.VISIBLE
        } ?: run {
            descView?.visibility = View.GONE
        }

        val currentButton = button
        if (currentButton != null) {
            if (currentButton.icon != null && buttonIcon != null) {
                buttonIcon?.visibility = View.VISIBLE
                val request = ImageLoader.with(buttonIcon!!) as ImageRequestBuilder
                request.setModel(currentButton.icon!!)
                request.into(buttonIcon!!)
            } else {
                buttonIcon?.visibility = View.GONE
            }

            buttonTextView?.text = currentButton.text

            buttonLayout?.let { bl ->
                var color = N.a(R.color.common_red)
                val bgStr = currentButton.background
                // The labeled run lets the hex branch return early; a "#" string that
                // Color.parseColor rejects throws, is caught, and falls through to the comma
                // parse.
                run parse@{
                    try {
                        if (bgStr.contains("#")) {
                            color = Color.parseColor(bgStr)
                            return@parse
                        }
                    } catch (e: Exception) {
                    }
                    if (!TextUtils.isEmpty(bgStr)) {
                        // Try to parse a comma-separated color such as "207,67,112,1".
                        val arr = bgStr.split(",").dropLastWhile { it.isEmpty() }
                        val rgb = IntArray(3)
                        try {
                            rgb[0] = arr[0].toInt()
                            rgb[1] = arr[1].toInt()
                            rgb[2] = arr[2].toInt()
                            // Four parts scale the fourth from 0–1 to 0–255 and truncate it:
                            // "207,67,112,1" gives alpha 255, and "207,67,112,0.5" gives 127.
                            // Three parts, or five or more, give an opaque color from the first
                            // three.
                            color = if (arr.size == 4) {
                                Color.argb((arr[3].toFloat() * 0xff).toInt(), rgb[0], rgb[1], rgb[2])
                            } else {
                                Color.rgb(rgb[0], rgb[1], rgb[2])
                            }
                        } catch (e: Exception) {
                        }

                    }
                }
                bl.setBackgroundColor(color)
            }
            container?.setOnClickListener(BannerClickListener(this))
            sweepSvgaView?.startSVGAAnim("view_sweep.svga", -1)
        } else {
            buttonContainer?.visibility = View.GONE
        }
        // The slide-in starts from the same offset dismiss uses and ends at the current
        // translationY; scheduleDismiss is called at once, not when the animation ends.
        val distance = -(height + N.a(50f).toFloat())
        val animator = ObjectAnimator.ofFloat(this, "translationY", distance, translationY)
        animator.duration = 1000
        animator.start()
        scheduleDismiss()
    }

}
