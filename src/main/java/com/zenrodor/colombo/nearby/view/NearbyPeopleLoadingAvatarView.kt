/*
 * Builds the nearby-people loading animation from three orbiting rings and up to six avatar images
 * that pop in one after another. A caller inflates the layout with initView, which starts each
 * ring with a quick scale-in and an endless 360-degree spin. Later the caller hands image URLs to
 * showAvatars, which loads each URL into its slot and scales that slot in with a growing delay.
 * The spinning animators are kept in a shared list so that cancelAnimations, run on detach, can
 * stop them; the one-shot scale animators are not kept.
 */
package com.zenrodor.colombo.nearby.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.zenrodor.framework.ui.CircleImageView
import app.graphql.ResourceIds
import app.explore.nearby.LoadingAvatarAnimListener
import app.explore.nearby.ViewShowListener
import app.util.LogHelper
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import sg.olaa.chat.R

class NearbyPeopleLoadingAvatarView : FrameLayout {

    /**
     * Number of avatars being shown, capped at six by showAvatars; for a list of 4 URLs it is 4.
     */
    var count = 0
    var progress = 0
    var endListener: EndListener? = null
        private set
    /**
     * Holds only the repeating rotation animators, one per ring started, so they can be cancelled
     * later; startRotation creates the list on first use.
     */
    var animators: ArrayList<ObjectAnimator>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * Stops the endless spins when the view leaves the window, because their repeat count is
     * infinite and they would not end on their own.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimations()
    }

    fun setEndListener(endListener: EndListener) {
        this.endListener = endListener
    }

    /**
     * Inflates the layout into this view and starts the three rings at 45, 165 and 245 degrees so
     * they are spread around the circle rather than stacked; each ring turns once every 6000 ms.
     */
    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_nearby_people_loading_avatar, this, true)
        startRotation(findViewById<NearbyPeopleLoadingCircleView>(ResourceIds.circle1), 6000, 45f)
        startRotation(findViewById<NearbyPeopleLoadingCircleView>(ResourceIds.circle2), 6000, 165f)
        startRotation(findViewById<NearbyPeopleLoadingCircleView>(ResourceIds.circle3), 6000, 245f)
    }

    /**
     * Gives a ring a 500 ms pop-in, scaling from 0 past a small overshoot and then settling,
     * together with a spin from start to start + 360 that repeats forever at constant speed. A
     * null view is ignored. The ring with id circle3 settles at twice the size of the others (2.0
     * instead of 1.0).
     */
    fun startRotation(view: View?, duration: Long, start: Float) {
        if (view == null) {
            return
        }
        // With a single value, this animates rotation from the view's current angle to start,
        // running alongside the spin in the same set.
        val rotation = ObjectAnimator.ofFloat(view, "rotation", start)

        var scaleX: ObjectAnimator? = null
        var scaleY: ObjectAnimator? = null
        if (view.id == R.id.circle3) {
            scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 2.1f, 2f)
            scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 2.1f, 2f)
        } else {
            scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1.1f, 1f)
            scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1.1f, 1f)
        }
        scaleX?.duration = 500
        scaleY?.duration = 500

        val rotaionAnimator = ObjectAnimator.ofFloat(view, "rotation", start, start + 360)
        rotaionAnimator.duration = duration
        rotaionAnimator.repeatCount = ValueAnimator.INFINITE
        rotaionAnimator.interpolator = LinearInterpolator()

        if (animators == null) {
            animators = ArrayList()
        }
        // Only the repeating spin is tracked, since it is the one that would otherwise never end.
        animators?.add(rotaionAnimator)

        val set = AnimatorSet()
        // All four animators start together, and the listener is given the view for the whole set.
        set.play(scaleX).with(scaleY).with(rotation).with(rotaionAnimator)
        set.addListener(ViewShowListener(view))
        set.start()
    }

    /**
     * Returns early on an empty list. URLs are loaded by position into slots img1 to img6, and
     * each slot scales in 400 ms after the previous one (1, 400, 800 … 2000 ms). For example, with
     * 3 URLs slots 1 to 3 start and reading list[3] throws.
     */
    fun showAvatars(list: List<String>) {
        if (context == null || list.isEmpty()) {
            return
        }
        count = if (list.size < 6) list.size else 6
        try {
            val request1 = ImageLoader.with(context) as ImageRequestBuilder
            request1.setModel(list[0])
            request1.into(findViewById<CircleImageView>(ResourceIds.img1)!!)
            startScale(findViewById<CircleImageView>(ResourceIds.img1)!!, 1)

            val request2 = ImageLoader.with(context) as ImageRequestBuilder
            request2.setModel(list[1])
            request2.into(findViewById<CircleImageView>(ResourceIds.img2)!!)
            startScale(findViewById<CircleImageView>(ResourceIds.img2)!!, 400)

            val request3 = ImageLoader.with(context) as ImageRequestBuilder
            request3.setModel(list[2])
            request3.into(findViewById<CircleImageView>(ResourceIds.img3)!!)
            startScale(findViewById<CircleImageView>(ResourceIds.img3)!!, 800)

            val request4 = ImageLoader.with(context) as ImageRequestBuilder
            request4.setModel(list[3])
            request4.into(findViewById<CircleImageView>(ResourceIds.img4)!!)
            startScale(findViewById<CircleImageView>(ResourceIds.img4)!!, 1200)

            val request5 = ImageLoader.with(context) as ImageRequestBuilder
            request5.setModel(list[4])
            request5.into(findViewById<CircleImageView>(ResourceIds.img5)!!)
            startScale(findViewById<CircleImageView>(ResourceIds.img5)!!, 1600)

            val request6 = ImageLoader.with(context) as ImageRequestBuilder
            request6.setModel(list[5])
            request6.into(findViewById<CircleImageView>(ResourceIds.img6)!!)
            startScale(findViewById<CircleImageView>(ResourceIds.img6)!!, 2000)
        } catch (e: Exception) {
            // a list shorter than six ends the sequence at the first missing entry
        }
    }

    /**
     * Pops a view from scale 0 up to 1.2 and back to 1 over 500 ms, after delay ms. The listener
     * is attached to the X-scale animator rather than to the set, and receives this view and the
     * target view.
     */
    fun startScale(view: View, delay: Long) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1.2f, 1f)

        val set = LogHelper.createAnimatorSet(500)
        set.play(scaleX).with(scaleY)
        set.startDelay = delay
        set.start()
        scaleX.addListener(LoadingAvatarAnimListener(this, view))
    }

    /**
     * Cancels every tracked spin. The list is not cleared, so a later call cancels the same
     * animators again.
     */
    fun cancelAnimations() {
        animators?.let {
            if (!it.isEmpty()) {
                it.forEach { animator ->
                    animator.cancel()
                }
            }
        }
    }

    interface EndListener
}
