/*
 * Shows a match result overlay: the layout is inflated and wired only when bindUserId is called,
 * and until then every view field is null. Binding starts looping emoji animations and a container
 * scale-in, loads the current user's avatar, requests the other user's data and logs a show event.
 * Each animation gets a listener object constructed with this view, and playEntranceAnimation and
 * animateHeart provide the further stages. Either button removes the content, hides the overlay
 * and clears the bound id, with the try-now path also opening a chat and logging a click event.
 */
package com.zenrodor.colombo.nearby.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.talvetra.svgaplayer.view.MomoSVGAImageView
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.colombo.chat.view.RoundCornerImageView
import com.zenrodor.view.OlaaTextView
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.explore.nearby.AcceptScaleListener
import app.explore.nearby.AvatarLoadCallback
import app.explore.nearby.BgAnimListener
import app.explore.nearby.HeartAnimListener
import app.explore.nearby.LayoutAnimListener
import app.explore.nearby.TextAnimListener
import app.vallaria.VallaRiaManager
import app.user.fetch.UserFetcher
import image.loader.ImageLoader
import sg.olaa.chat.R

class VallaRiaResultView: FrameLayout, View.OnClickListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * All view fields stay null until bindUserId; the animation methods check them, so calling
     * those methods earlier does nothing.
     */
    var container: RelativeLayout? = null
    var leftAvatar: RoundCornerImageView? = null
    var rightAvatar: RoundCornerImageView? = null
    var heartLayout: FrameLayout? = null
    var topLayout: LinearLayout? = null
    var descText: OlaaTextView? = null
    var tryNowButton: OlaaTextView? = null
    var notNowButton: OlaaTextView? = null
    private var successEmojiView: MomoSVGAImageView? = null
    private var emojiView: MomoSVGAImageView? = null

    /**
     * Cleared by both buttons; the try-now path reads it for the chat and for the click event
     * before clearing it.
     */
    private var userId: String? = null

    fun bindUserId(userId: String) {
        this.userId = userId
        val view = LayoutInflater.from(context).inflate(R.layout.view_flash_chat_result, this, true)
        // Inflating with attachToRoot returns this view itself, so this makes the overlay
        // clickable with no action, which keeps touches from reaching views behind it.
        view.setOnClickListener(null)

        container = view.findViewById(R.id.ll_all)
        leftAvatar = view.findViewById(R.id.iv_avatar_left)
        rightAvatar = view.findViewById(R.id.iv_avatar_right)
        heartLayout = view.findViewById(R.id.fl_heart)
        topLayout = view.findViewById(R.id.ll_top)
        descText = view.findViewById(R.id.tv_desc2)
        tryNowButton = view.findViewById(R.id.btn_try_now)
        notNowButton = view.findViewById(R.id.tv_not_now)

        successEmojiView = view.findViewById(R.id.flash_chat_success_emoji1)
        emojiView = view.findViewById(R.id.flash_chat_emoji2)
        successEmojiView?.startSVGAAnim("like_emotion.svga", -1)
        emojiView?.startSVGAAnim("patty_emotion.svga", -1)

        // Starts before any avatar is loaded, so the container scales in while the images may
        // still be empty.
        animateRectangle()
        val user = AccountManager.getInstance().user
        // The other user is fetched only when the current user has a middle avatar URL; without
        // one, neither avatar is loaded.
        user?.userAvatar?.middleUrl?.let {
            leftAvatar?.let { left ->
                ImageLoader.with(this).setModel(it).into(left)
            }
            this.userId?.let { u ->
                UserFetcher.loadUserWithPolicy(u, AvatarLoadCallback(this), 1)
            }
        }
        tryNowButton?.setOnClickListener(this)
        notNowButton?.setOnClickListener(this)

        // Same parameters as trackFirebaseClick, differing only in the event name.
        val bundle = Bundle()
        bundle.putString("page", "system.window")
        bundle.putString("action", "matching.suc")
        bundle.putString("item_id", this.userId)
        bundle.putString("source", VallaRiaManager.getInstance().matchFrom.key)
        Log.d("FirebaseLog", "event:show params: $bundle")
        AnalyticsTracker.analytics?.logEvent("show", bundle)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_try_now -> {
                // Throws ClassCastException if the view's context is not a FragmentActivity.
                ChatActivity.startChat(context as FragmentActivity, userId)
                // After removal, calling bindUserId again inflates a fresh layout into this view.
                removeAllViews()
                trackFirebaseClick()
                this.visibility = View.GONE
                userId = null
            }
            R.id.tv_not_now -> {
                removeAllViews()
                this.visibility = View.GONE
                userId = null
            }
            else -> {}
        }
    }

    /**
     * Scales the container from nothing to full size in 500 ms around its default pivot, the view
     * centre.
     */
    private fun animateRectangle() {
        container?.let { c ->
            val scaleXAnim = ObjectAnimator.ofFloat(c, "scaleX", 0f, 1f)
            val scaleYAnim = ObjectAnimator.ofFloat(c, "scaleY", 0f, 1f)
            val set = AnimatorSet().setDuration(500)
            set.play(scaleXAnim).with(scaleYAnim)
            set.addListener(BgAnimListener(this))
            set.start()
        }
    }

    fun playEntranceAnimation() {
        val alpha = descText
        val scale = topLayout
        if (alpha != null && scale != null) {
            val anim = ObjectAnimator.ofFloat(alpha, "alpha", 0f, 1f).setDuration(500)
            anim.addListener(TextAnimListener(this))
            anim.start()
            val scaleX = ObjectAnimator.ofFloat(scale, "scaleX", 0f, 1f)
            val scaleY = ObjectAnimator.ofFloat(scale, "scaleY", 0f, 1f)
            val scaleAlpha = ObjectAnimator.ofFloat(scale, "alpha", 0f, 1f)
            val set = AnimatorSet().setDuration(500)
            set.play(scaleX).with(scaleY).with(scaleAlpha)
            set.addListener(LayoutAnimListener(this))
            set.start()

            // Pivots come from the current width and height, so the avatars should already be laid
            // out; the left one turns about its bottom-right corner and the right one about its
            // bottom-left, swinging in mirror image from 30 to -20 to -10 degrees over 800 ms.
            if (leftAvatar != null && rightAvatar != null) {
                leftAvatar?.pivotX = leftAvatar!!.width.toFloat()
                leftAvatar?.pivotY = leftAvatar!!.height.toFloat()
                rightAvatar?.pivotX = 0f
                rightAvatar?.pivotY = rightAvatar!!.height.toFloat()
                val leftRotation = ObjectAnimator.ofFloat(leftAvatar, "rotation", 30f, -20f, -10f)
                val leftAlpha = ObjectAnimator.ofFloat(leftAvatar, "alpha", 0f, 1f)
                val rightRotation = ObjectAnimator.ofFloat(rightAvatar, "rotation", -30f, 20f, 10f)
                val rightAlpha = ObjectAnimator.ofFloat(rightAvatar, "alpha", 0f, 1f)

                val rAndAnim = AnimatorSet().setDuration(800)
                rAndAnim.play(leftRotation).with(leftAlpha).with(rightRotation).with(rightAlpha)
                rAndAnim.addListener(AcceptScaleListener(this))
                rAndAnim.start()
            }
        }
    }

    /**
     * Five keyframes give four equal 125 ms segments in 500 ms: grow to 1.5x, settle to 1x, pulse
     * to 1.2x and return to 1x.
     */
    fun animateHeart() {
        heartLayout?.let { h ->
            val sx = ObjectAnimator.ofFloat(h, "scaleX", 0f, 1.5f, 1f, 1.2f, 1f)
            val sy = ObjectAnimator.ofFloat(h, "scaleY", 0f, 1.5f, 1f, 1.2f, 1f)
            val set = AnimatorSet().setDuration(500)
            set.play(sx).with(sy)
            set.addListener(HeartAnimListener(this))
            set.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    private fun trackFirebaseClick() {
        val bundle = Bundle()
        bundle.putString("page", "system.window")
        bundle.putString("action", "matching.suc")
        bundle.putString("item_id", userId)
        bundle.putString("source", VallaRiaManager.getInstance().matchFrom.key)

        Log.d("FirebaseLog", "event:click params: $bundle")
        AnalyticsTracker.analytics?.logEvent("click", bundle)
    }
}
