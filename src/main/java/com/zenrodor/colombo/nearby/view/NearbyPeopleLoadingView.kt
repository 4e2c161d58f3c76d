/*
 * Hosts the whole nearby-people loading screen: a distance button, a title, a map mark and the
 * avatar circle. initView pulses the button, wires the avatar view's end callback, subscribes to
 * the event bus and starts the rings. The first ListHolder event unsubscribes the view and then
 * either fills in avatars or hides everything at once. hideView either flies the button to the
 * position given by setButtonPosition while fading the screen, or, when no position was given,
 * reports the end and disappears. startExitAnimation shrinks the circle and fades out the title
 * and map mark.
 */
package com.zenrodor.colombo.nearby.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.zenrodor.view.OlaaTextView
import common.util.DisplayUtils
import app.graphql.ResourceIds
import app.state.ListHolder
import app.explore.nearby.LoadingAvatarCallback
import app.explore.nearby.LoadingEndListener
import app.explore.nearby.LoadingViewAnimListener
import app.explore.nearby.NearbyLoadingEndListener
import app.util.LogHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R

class NearbyPeopleLoadingView : FrameLayout {

    var endListener: EndListener? = null
        private set
    /**
     * Target screen coordinates for the button's exit. The all-zero default makes hideView skip
     * the flight.
     */
    private var buttonPosition = IntArray(2)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * Runs a 400 ms exit in which the avatar circle shrinks from full size to nothing while the
     * title and map mark fade out; the end listener is added after the set has started.
     */
    fun startExitAnimation() {
        val mCircleViewAlphaAnimScaleX = ObjectAnimator.ofFloat(findViewById<NearbyPeopleLoadingAvatarView>(ResourceIds.circle_line)!!, "scaleX", 1f, 0f)
        val mCircleViewAlphaAnimScaleY = ObjectAnimator.ofFloat(findViewById<NearbyPeopleLoadingAvatarView>(ResourceIds.circle_line)!!, "scaleY", 1f, 0f)
        val mTextTitleExitAlphaAnim = ObjectAnimator.ofFloat(findViewById<OlaaTextView>(ResourceIds.tv_title)!!, "alpha", 1f, 0f)
        val mImageViewLoadingMarkAlphaAnim = ObjectAnimator.ofFloat(findViewById<ImageView>(ResourceIds.iv_map)!!, "alpha", 1f, 0f)

        val set = LogHelper.createAnimatorSet(400)
        set.play(mCircleViewAlphaAnimScaleX).with(mCircleViewAlphaAnimScaleY).with(mImageViewLoadingMarkAlphaAnim).with(mTextTitleExitAlphaAnim)
        set.start()
        set.addListener(LoadingEndListener(this))
    }

    /**
     * Unsubscribes in case the view is removed before any ListHolder event arrives.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it touches views. It unregisters first, so only the first
     * result is used; a null or empty list hides the screen directly instead of showing avatars.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ListHolder) {
        EventBus.getDefault().unregister(this)
        val list = event.items
        if (list != null && !list.isEmpty()) {
            findViewById<NearbyPeopleLoadingAvatarView>(ResourceIds.circle_line)!!.showAvatars(list)
        } else {
            hideView(true)
        }
    }

    /**
     * Keeps the caller's array itself, so later changes to that array show up in hideView.
     */
    fun setButtonPosition(position: IntArray) {
        buttonPosition = position
    }

    fun setEndListener(endListener: EndListener) {
        this.endListener = endListener
    }

    /**
     * The layout root gets a null click listener, and the button pulses to 1.1 scale over 500 ms.
     * The avatar view's end listener is set before its initView starts the rings, and because the
     * subscription is not sticky, a ListHolder posted before register is not received here.
     */
    fun initView() {
        val button = LayoutInflater.from(context).inflate(R.layout.view_nearby_people_loading, this, true)
        button.setOnClickListener(null)

        val distanceButtonClickAnimScaleX = ObjectAnimator.ofFloat(findViewById<CardView>(ResourceIds.fl_button)!!, "scaleX", 1f, 1.1f, 1f)
        val distanceButtonClickAnimScaleY = ObjectAnimator.ofFloat(findViewById<CardView>(ResourceIds.fl_button)!!, "scaleY", 1f, 1.1f, 1f)

        val set = LogHelper.createAnimatorSet(500)
        set.play(distanceButtonClickAnimScaleX).with(distanceButtonClickAnimScaleY)
        set.start()

        findViewById<NearbyPeopleLoadingAvatarView>(ResourceIds.circle_line)!!.setEndListener(LoadingAvatarCallback(this))
        EventBus.getDefault().register(this)
        findViewById<NearbyPeopleLoadingAvatarView>(ResourceIds.circle_line)!!.initView()
    }

    /**
     * With isDirectHide, the rings stop and the view is gone at once. Otherwise the button turns
     * gray with a white direction icon, and the position check then chooses between ending
     * immediately and the animated flight.
     */
    fun hideView(isDirectHide: Boolean = false) {
        if (isDirectHide) {
            stopAvatarAnimation()
            visibility = View.GONE
            return
        }
        findViewById<CardView>(ResourceIds.fl_button)!!.setBackgroundResource(R.drawable.bg_nearby_people_loading_distance_gray)
        findViewById<ImageView>(ResourceIds.iv_direction)!!.setImageResource(R.drawable.nearby_loading_distance_white)

        // A zero in either coordinate counts as no position. In that case the end listener, which
        // the cast requires to be a NearbyLoadingEndListener, is told at once.
        if (buttonPosition[0] == 0 || buttonPosition[1] == 0) {
            endListener?.let {
                (it as NearbyLoadingEndListener).onEnd()
            }
            visibility = View.GONE
        } else {
            // Translation moves the button from its current screen location to the target, less 32
            // dp. For example, target (500, 1200), current (300, 800) and 32 dp = 96 px give a
            // shift of (104, 304). Meanwhile the button shrinks to a third and the container fades
            // to 0.3 over 600 ms.
            val loadingPosition = intArrayOf(0, 0)
            findViewById<CardView>(ResourceIds.fl_button)!!.getLocationOnScreen(loadingPosition)

            val set = LogHelper.createAnimatorSet(600)
            val distanceButtonExitAnimTranslateX = ObjectAnimator.ofFloat(findViewById<CardView>(ResourceIds.fl_button)!!, "translationX", 0f, (buttonPosition[0] - loadingPosition[0] - DisplayUtils.dpToPx(32f)).toFloat())
            val distanceButtonExitAnimTranslateY = ObjectAnimator.ofFloat(findViewById<CardView>(ResourceIds.fl_button)!!, "translationY", 0f, (buttonPosition[1] - loadingPosition[1] - DisplayUtils.dpToPx(32f)).toFloat())
            val distanceButtonExitAnimScaleX = ObjectAnimator.ofFloat(findViewById<CardView>(ResourceIds.fl_button)!!, "scaleX", 1f, 1 / 3f)
            val distanceButtonExitAnimScaleY = ObjectAnimator.ofFloat(findViewById<CardView>(ResourceIds.fl_button)!!, "scaleY", 1f, 1 / 3f)
            val mContainerViewExitAlphaAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.3f)

            set.play(distanceButtonExitAnimTranslateX).with(distanceButtonExitAnimTranslateY).with(distanceButtonExitAnimScaleY).with(distanceButtonExitAnimScaleX).with(mContainerViewExitAlphaAnim)
            set.addListener(LoadingViewAnimListener(this))
            set.start()
        }
    }

    /**
     * Does nothing if the avatar circle is not in the hierarchy, such as before initView has
     * inflated the layout.
     */
    fun stopAvatarAnimation() {
        if (findViewById<NearbyPeopleLoadingAvatarView>(ResourceIds.circle_line) != null) {
            findViewById<NearbyPeopleLoadingAvatarView>(ResourceIds.circle_line)!!.cancelAnimations()
        }
    }

    interface EndListener {
        fun onEnd()
    }
}
