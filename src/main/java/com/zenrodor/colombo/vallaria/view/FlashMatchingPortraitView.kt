/*
 * Shows entries from a list of at least three as two circular portraits and animates them in
 * rounds. Both portraits rise together while one shrinks and the other grows. startAnimation
 * builds and starts one AnimatorSet, guarded by the running flag. swapPortraits resets both views,
 * swaps the two fields, advances portraitIndex and reloads the icons. stopAnimation also runs on
 * detach: it clears the flag, cancels the set and passes the shared task tag to
 * BackgroundExecutor.a.
 */
package com.zenrodor.colombo.vallaria.view

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import common.util.DisplayUtils
import com.zenrodor.framework.ui.CircleImageView
import common.thread.BackgroundExecutor
import app.util.LogHelper
import app.flash.header.PortraitAnimationRunnable
import app.flash.header.PortraitAnimatorListener
import app.vallaria.VallaRiaStateReviser
import sg.olaa.chat.R

class FlashMatchingPortraitView : FrameLayout {

    /**
     * Holds the current round's set so that startAnimation and stopAnimation can cancel it.
     */
    @JvmField internal var animatorSet: AnimatorSet? = null

    private var portraitRoot: ViewGroup? = null
    /**
     * Every assignment reloads the icons. A null or short list loads nothing.
     */
    var portraitList: List<VallaRiaStateReviser.VallaRiaElement>? = null
        set(value) {
            field = value

            updatePortraits()
        }

    internal var firstPortrait: CircleImageView? = null
    internal var secondPortrait: CircleImageView? = null

    /**
     * Index of the entry shown in firstPortrait. The next entry, wrapping from 2 to 0, goes to
     * secondPortrait, so only the first three entries are ever shown.
     */
    private var portraitIndex = 0

    /**
     * Blocks startAnimation from starting a second set while one runs; only stopAnimation clears
     * it.
     */
    internal var running = false

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet, int: Int) : super(context, attributeSet, int) {
        initViews()
    }

    fun initViews() {
        firstPortrait = LogHelper.a(this, R.layout.layout_flash_matching_portrait, this, true, R.id.flash_first_portrait) as CircleImageView
        secondPortrait = findViewById(R.id.flash_second_portrait)
        portraitRoot = findViewById(R.id.flash_portrait_root)
    }

    fun updatePortraits() {
        val portraitParams = portraitList

        if (portraitParams?.size ?: 0 >= 3) {
            // After swapPortraits increments from 2 to 3, this resets the index to 0.
            if (portraitIndex < 0 || portraitIndex > 2) {
                portraitIndex = 0
            }
            portraitParams!![portraitIndex].loadIcon(firstPortrait)

            // For example, index 1 pairs with 2, and index 2 pairs with 0.
            val secondIndex = if (portraitIndex + 1 > 2) 0 else portraitIndex + 1
            portraitParams[secondIndex].loadIcon(secondPortrait)
        }
    }

    fun startAnimation() {
        if (running) {
            return
        }

        running = true

        // Cancels the old set first so that it stops animating the same views before it is
        // replaced.
        animatorSet?.cancel()
        animatorSet = getAnimatorSet()
        animatorSet?.start()
    }

    private fun getTaskTag(): String {
        return FlashMatchingPortraitView::class.java.simpleName
    }

    fun stopAnimation() {
        running = false

        animatorSet?.cancel()
        // Uses the same tag that swapPortraits passes when it schedules the next round.
        BackgroundExecutor.a(getTaskTag())
    }

    override fun onDetachedFromWindow() {
        // Stops the rounds before the base class detaches the view.
        stopAnimation()
        super.onDetachedFromWindow()
    }

    // Runs after an animation round: resets the views, swaps the two portraits
    // and schedules the next round.
    fun swapPortraits() {
        // Returns both views to their unscaled, untranslated start state, which the next set
        // animates from.
        firstPortrait?.translationY = 0F
        secondPortrait?.translationY = 0F
        firstPortrait?.scaleX = 1F
        firstPortrait?.scaleY = 1F
        secondPortrait?.scaleY = 1F

        val previousFirst = firstPortrait
        // Removing and re-adding moves the old first view to the end of portraitRoot's children,
        // so it is drawn above the other.
        portraitRoot?.removeView(previousFirst)
        portraitRoot?.addView(previousFirst)

        // Swapping the references makes each view play the opposite role in the next round.
        firstPortrait = secondPortrait
        secondPortrait = previousFirst
        portraitIndex++
        updatePortraits()

        BackgroundExecutor.a(getTaskTag(), PortraitAnimationRunnable(this), 2000L)
    }

    internal fun getAnimatorSet(): AnimatorSet {
        val animatorSet = AnimatorSet()
        // All three first-portrait animators and all three second-portrait animators force-unwrap
        // the views, so initViews must have found both views.
        val firstAnimatorY = LogHelper.a(firstPortrait!!, "translationY", floatArrayOf(0F, (-(DisplayUtils.a(62F))).toFloat()), "animatorY", 1000)
        val firstAnimatorScaleX = LogHelper.a(firstPortrait!!, "scaleX", floatArrayOf(1F, 0.5F), "animatorScaleX", 1000)
        val firstAnimatorScaleY = LogHelper.a(firstPortrait!!, "scaleY", floatArrayOf(1F, 0.5F), "animatorScaleY", 1000)

        val secondAnimatorY = LogHelper.a(secondPortrait!!, "translationY", floatArrayOf(0F, (-(DisplayUtils.a(62F))).toFloat()), "secondAnimatorY", 1000)
        val secondAnimatorScaleX = LogHelper.a(secondPortrait!!, "scaleX", floatArrayOf(0.5F, 1F), "secondAnimatorScaleX", 1000)
        val secondAnimatorScaleY = LogHelper.a(secondPortrait!!, "scaleY", floatArrayOf(0.5F, 1F), "secondAnimatorScaleY", 1000)

        // Chaining every animator with play().with() makes all six start together: the first
        // scales from 1 to 0.5 while the second scales from 0.5 to 1.
        animatorSet.play(firstAnimatorY).with(secondAnimatorY).with(firstAnimatorScaleX).with(firstAnimatorScaleY).with(secondAnimatorScaleX).with(secondAnimatorScaleY)

        animatorSet.addListener(PortraitAnimatorListener(this))

        return animatorSet
    }
}
