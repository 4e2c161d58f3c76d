/*
 * A recycler list item for a recommended-user card that fills in avatar, gender-specific styling,
 * age, distance and description, and runs looping SVGA and scale animations. bind fills the views
 * and then starts or stops animations according to shouldAnimate, while onViewAttached sends a
 * "show" analytics event and starts them, and onViewDetached and unbind stop them. The two
 * AnimatorSet fields are per-item state shared by startAnimations and stopAnimations.
 * startAnimations creates them lazily, and stopAnimations cancels them and sets them to null, so
 * each start after a stop builds sets aimed at the holder passed in that call.
 */
package app.nearby.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import app.analytics.AnalyticsTracker
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import app.chat.binder.formatDistance
import app.model.UserProfile
import app.log.ImLogger
import com.zenrodor.colombo.common.view.OlaaSvgaView
import com.zenrodor.framework.domain.User
import com.zenrodor.framework.ui.CircleImageView
import com.zenrodor.view.OlaaTextView
import common.util.DisplayUtils
import sg.olaa.chat.R

class RecommendVallaRiaModel(
    var user: UserProfile,
    var description: String,
    var distance: Double,
    var channelKey: String
): ListItem<RecommendVallaRiaModel.VallaRiaHolder>() {
    /**
     * Read only by bind: when false, bind stops animations instead of starting them, but
     * onViewAttached starts them regardless of this flag.
     */
    var shouldAnimate = true
    /**
     * Null means no set is built; it is created in startAnimations and cancelled and cleared in
     * stopAnimations.
     */
    private var startButtonAnimator: AnimatorSet? = null

    private var avatarAnimator: AnimatorSet? = null

    /**
     * The page parameter joins a prefix and the channel key, so channelKey "nearby" gives
     * "explore.nearby"; animations start after the event whatever shouldAnimate holds.
     */
    override fun onViewAttached(holder: VallaRiaHolder) {
        super.onViewAttached(holder)
        // Any exception from the logger is caught and logged, so attach still goes on to analytics
        // and animations.
        try {
            ImLogger.log("zys7", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "RecommendVallaRiaModel-->attachedToWindow")
        } catch (e: Exception) {
            Log.e("RecommendVallaRiaModel", "logd:" + e.message)
        }
        val bundle = Bundle()
        bundle.putString("page", "explore." + channelKey)
        bundle.putString("action", "vallaria.matching")
        Log.d("FirebaseLog", "event:" + "show" + " params: " + bundle)
        // When the tracker's analytics instance is null, the ?. call skips the event without
        // failing.
        AnalyticsTracker.analytics?.logEvent("show", bundle)
        startAnimations(holder)
    }

    override fun bind(holder: VallaRiaHolder) {
        // The cast throws ClassCastException if the loader returns any other builder type; blur
        // and model must be set before into starts the load.
        val imageRequest = ImageLoader.with(holder.avatar) as ImageRequestBuilder
        imageRequest.setBlur(18, 1f)
        imageRequest.setModel(user.avatar)
        imageRequest.into(holder.avatar)

        if (user.online) {
            holder.onlineTag.visibility = View.VISIBLE
        } else {
            holder.onlineTag.visibility = View.GONE
        }
        // Every gender value other than FEMALE, including unknown ones, gets the male name, icon,
        // background and colours.
        if (user.gender == User.Gender.FEMALE) {
            holder.nameText.text = DisplayUtils.getString(R.string.flash_female_name)
            holder.genderIcon.setImageResource(R.drawable.icon_female_white)
            holder.background.setBackgroundResource(R.drawable.bg_flash_session_pic)
            holder.startIcon.setImageResource(R.drawable.recommend_flash_chat_btn_icon_female)
            holder.startText.setTextColor(DisplayUtils.getColor(R.color.recommend_flash_chat_female_start))
        } else {
            holder.nameText.text = DisplayUtils.getString(R.string.flash_male_name)
            holder.genderIcon.setImageResource(R.drawable.icon_male_white)
            holder.background.setBackgroundResource(R.drawable.flash_chat_card_male)
            holder.startIcon.setImageResource(R.drawable.recommend_flash_chat_btn_icon_male)
            holder.startText.setTextColor(DisplayUtils.getColor(R.color.recommend_flash_chat_male_start))
        }
        holder.ageText.text = user.age.toString()
        holder.distanceText.text = formatDistance(distance, user.city)
        holder.descriptionText.text = description
        // Evaluated on each bind, so a recycled holder follows this item's flag rather than the
        // previous item's animation state.
        if (shouldAnimate) {
            startAnimations(holder)
        } else {
            stopAnimations(holder)
        }
    }

    /**
     * Stopping here and in unbind ensures no looping animator keeps running on a holder that is
     * off screen or about to show another item.
     */
    override fun onViewDetached(holder: VallaRiaHolder) {
        try {
            ImLogger.log("zys7", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "RecommendVallaRiaModel-->detachedFromWindow")
        } catch (e: Exception) {
            Log.e("RecommendVallaRiaModel", "logd:" + e.message)
        }
        stopAnimations(holder)
    }

    override fun unbind(holder: VallaRiaHolder) {
        stopAnimations(holder)
    }

    override fun getLayoutRes(): Int {
        return R.layout.model_recommend_flash_chat
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<VallaRiaHolder> {
        return ViewHolderCreator
    }

    /**
     * Each SVGA view is started only when not already playing, so calls from both onViewAttached
     * and bind do not restart a running animation.
     */
    private fun startAnimations(holder: VallaRiaHolder) {
        if (!holder.avatarSvga.isPlaying) {
            holder.avatarSvga.playAnimationWithListener("recommend_flash_chat_avatar.svga", -1)
        }
        if (!holder.emoji1Svga.isPlaying) {
            holder.emoji1Svga.playAnimationWithListener("like_emotion.svga", -1)
        }
        if (!holder.electricitySvga.isPlaying) {
            holder.electricitySvga.playAnimationWithListener("flash_chat_electricity.svga", -1)
        }
        if (!holder.emoji2Svga.isPlaying) {
            holder.emoji2Svga.playAnimationWithListener("patty_emotion.svga", -1)
        }
        if (startButtonAnimator == null) {
            startButtonAnimator = AnimatorSet()
        }
        // The null check is always true after the line above; children are added only while the
        // set is not running, so a set already looping is left untouched.
        if (startButtonAnimator != null && !startButtonAnimator!!.isRunning) {
            //start button scale animation
            val startBtnAlphaX = ObjectAnimator.ofFloat(holder.startButton, "scaleX", 1f, 0.9f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f)
            val startBtnAlphaY = ObjectAnimator.ofFloat(holder.startButton, "scaleY", 1f, 0.9f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f)
            // A repeat count of -1 is ValueAnimator.INFINITE, so the set never finishes by itself
            // and only stopAnimations ends it.
            startBtnAlphaX.repeatCount = -1
            startBtnAlphaY.repeatCount = -1

            // AnimatorSet.setDuration overrides each child's duration, so both scale animators run
            // on the same 3000 ms cycle.
            startButtonAnimator?.duration = 3000
            startButtonAnimator?.play(startBtnAlphaX)?.with(startBtnAlphaY)
            if (!startButtonAnimator!!.isRunning) {
                startButtonAnimator?.start()
            }
        }

        if (avatarAnimator == null) {
            avatarAnimator = AnimatorSet()
        }
        if (avatarAnimator != null && !avatarAnimator!!.isRunning) {
            // avatar scale animation
            val avatarX = ObjectAnimator.ofFloat(holder.avatar, "scaleX", 1f, 0.87f, 1f)
            val avatarY = ObjectAnimator.ofFloat(holder.avatar, "scaleY", 1f, 0.87f, 1f)
            avatarX.repeatCount = -1
            avatarY.repeatCount = -1
            avatarAnimator?.cancel()
            avatarAnimator?.duration = 1000

            avatarAnimator?.play(avatarX)?.with(avatarY)
            if (!avatarAnimator!!.isRunning) {
                avatarAnimator?.start()
            }
        }
    }
    /**
     * Clearing both fields is what lets the next startAnimations build new sets targeting the
     * current holder's views instead of reusing sets bound to views from an earlier bind.
     */
    private fun stopAnimations(holder: VallaRiaHolder) {
        holder.avatarSvga.pausePlayback()
        holder.emoji1Svga.pausePlayback()
        holder.electricitySvga.pausePlayback()
        holder.emoji2Svga.pausePlayback()
        holder.avatarSvga.clearAnimationState()
        holder.emoji1Svga.clearAnimationState()
        holder.electricitySvga.clearAnimationState()
        holder.emoji2Svga.clearAnimationState()
        startButtonAnimator?.cancel()
        avatarAnimator?.cancel()
        startButtonAnimator = null
        avatarAnimator = null
    }

    /**
     * Views are looked up once when the holder is built; the !! makes creation throw
     * NullPointerException if the layout lacks any of these ids.
     */
    class VallaRiaHolder(itemView: View) : ItemViewHolder(itemView) {
        val background: RelativeLayout = itemView.findViewById(R.id.rl_flash_chat_model)!!
        val avatarSvga: OlaaSvgaView = itemView.findViewById(R.id.svga_avatar)!!
        val avatar: CircleImageView = itemView.findViewById(R.id.iv_avatar)!!
        val nameText: OlaaTextView = itemView.findViewById(R.id.tv_name)!!
        val onlineTag: ImageView = itemView.findViewById(R.id.tag_online)!!
        val genderIcon: ImageView = itemView.findViewById(R.id.iv_gender)!!
        val ageText: OlaaTextView = itemView.findViewById(R.id.tv_age)!!
        val distanceText: OlaaTextView = itemView.findViewById(R.id.tv_distance)!!
        val descriptionText: OlaaTextView = itemView.findViewById(R.id.tv_desc)!!
        val startButton: RelativeLayout = itemView.findViewById(R.id.fl_start)!!
        val startIcon: ImageView = itemView.findViewById(R.id.iv_flash_chat_btn_icon)!!
        val emoji1Svga: OlaaSvgaView = itemView.findViewById(R.id.svga_emoji1)!!
        val electricitySvga: OlaaSvgaView = itemView.findViewById(R.id.svga_electricity)!!
        val emoji2Svga: OlaaSvgaView = itemView.findViewById(R.id.svga_emoji2)!!
        val startText: OlaaTextView = itemView.findViewById(R.id.tv_start)!!
    }
}
