/*
 * Renders the flash-chat session header in a recycler list from state fields that callers set on
 * the item before each bind. Bind reads compact to size the layout and isOpen to choose between
 * the open panel and the closed panel, which shows either a countdown or opening-time text. Within
 * the open panel, matching switches between a pulsing start button and the matching view with its
 * entrance animation. The idle and matching AnimatorSets are held by the item, not the holder;
 * each is built on the first bind that needs it and keeps the views of the holder it was built
 * with. isActive gates the looping effects, and unbind stops or cancels them.
 */
package app.flash.header

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.account.AccountManager
import app.vallaria.VallaRiaManager
import app.vallaria.VallaRiaStateReviser.VallaRiaElement
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.context.AppContextHolder
import image.loader.ImageLoader
import c.A.N
import com.zenrodor.colombo.common.view.OlaaSvgaView
import com.zenrodor.colombo.vallaria.view.FlashCountDownView
import com.zenrodor.colombo.vallaria.view.FlashMatchingPortraitView
import com.zenrodor.framework.ui.CircleImageView
import sg.olaa.chat.R

class FlashSessionHeaderItem : ListItem<ItemViewHolder>() {

    /**
     * Returns false for any item, so the list treats no two header items as having the same id.
     */
    override fun isSameId(item: ListItem<*>): Boolean {
        return false
    }

    /**
     * True while a match is being searched; inside the open panel it selects the matching view
     * over the start button.
     */
    var matching = false
    /**
     * Portraits of other users for the matching view; null leaves the list already set on the view
     * unchanged.
     */
    var portraits: List<VallaRiaElement>? = null
    /**
     * Seconds appended to the matching label, for example 12 gives the label followed by "...
     * 12s".
     */
    var matchingSeconds: Long = 0
    var onlineCount = 0
    /**
     * Selects the open panel when true, or the closed panel with its countdown or opening-time
     * text when false.
     */
    var isOpen = false
    /**
     * Seconds until opening; values in 0..3600 drive the countdown view, and any other value shows
     * the opening-time text.
     */
    var remainSeconds: Long = 0
    /**
     * Scale pulse on the start button, built once on the first open non-matching bind and
     * rescheduled from its own end listener.
     */
    var idleAnimator: AnimatorSet? = null
    /**
     * Entrance animation for both portraits plus the heart shrink, built once on the first
     * matching bind and reused afterwards.
     */
    var matchingAnimator: AnimatorSet? = null
    /**
     * Gates the starting of the SVGA loops, the portrait animation and the idle pulse; an inactive
     * bind pauses or cancels whatever is running.
     */
    var isActive = false
    /**
     * When true, bind hides the corner header, lets the root fill its parent and gives the heart
     * the larger top margin.
     */
    var compact = false
    /**
     * Set when the entrance animation starts; any open non-matching bind clears it so the next
     * matching session can replay it.
     */
    var hasStarted = false
    /**
     * When false, a matching bind sets the heart straight to 0.8 and never starts the entrance
     * animation; when true, the heart scale is left to that animation.
     */
    var isPreScaled = false

    override fun bind(holder: ItemViewHolder) {
        // The factory from createViewHolderFactory creates this holder type; any other holder
        // makes this cast throw ClassCastException.
        val holder = holder as FlashSessionHeaderHolder
        holder.likeEmotion.setPlayInRecencyView(true)
        holder.pattyEmotion.setPlayInRecencyView(true)
        holder.lightningEffect.setPlayInRecencyView(true)
        // Each effect starts only if it is idle and the item is active, and pauses only if it is
        // playing and the item is inactive, so repeated binds with unchanged state do not restart
        // a running loop.
        if (!holder.likeEmotion.isPlaying && isActive) {
            holder.likeEmotion.playAnimationWithListener("like_emotion.svga", -1)
        }
        if (holder.likeEmotion.isPlaying && !isActive) {
            holder.likeEmotion.pausePlayback()
        }
        if (!holder.pattyEmotion.isPlaying && isActive) {
            holder.pattyEmotion.playAnimationWithListener("patty_emotion.svga", -1)
        }
        if (holder.pattyEmotion.isPlaying && !isActive) {
            holder.pattyEmotion.pausePlayback()
        }
        if (compact) {
            holder.cornerHeader.visibility = View.GONE
            holder.headerRoot.layoutParams = holder.headerRoot.layoutParams.apply {
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the compact root fills its parent
                // instead of taking a fixed height.
                this.height = -1
            }
            // The cast requires the heart container's parent to be a RelativeLayout; only the top
            // margin changes and the other three margins are kept.
            holder.heartContainer.layoutParams = (holder.heartContainer.layoutParams as RelativeLayout.LayoutParams).apply {
                this.setMargins(leftMargin, N.a(100F), rightMargin, bottomMargin)
            }
        } else {
            holder.cornerHeader.visibility = View.VISIBLE
            holder.headerRoot.layoutParams = holder.headerRoot.layoutParams.apply {
                this.height = N.a(356F)
            }
            holder.heartContainer.layoutParams = (holder.heartContainer.layoutParams as RelativeLayout.LayoutParams).apply {
                this.setMargins(leftMargin, N.a(20F), rightMargin, bottomMargin)
            }
        }
        if (isOpen) {
            holder.openContainer.visibility = View.VISIBLE
            // Both portraits start hidden here and become visible again only in the matching
            // branch.
            holder.myPortrait.visibility = View.GONE
            holder.portraitView.visibility = View.GONE
            holder.closeContainer.visibility = View.GONE
            // Loads the signed-in user's avatar only when a user exists; with no user the view
            // keeps whatever it showed before.
            AccountManager.getInstance()
                .user?.let {
                    ImageLoader.with(holder.myPortrait)
                        .load(it.avatar)
                        .placeholder(R.drawable.bg_say_hi_portrait_placeholder)
                        .into(holder.myPortrait)
                }
            val avatarList = portraits
            if (avatarList != null) {
                holder.portraitView.portraitList = avatarList
            }
            if (matching) {
                holder.matchStartContainer.visibility = View.GONE
                holder.matchingView.visibility = View.VISIBLE
                // Example: matchingSeconds 12 gives the localized matching word followed by "...
                // 12s".
                holder.matchingButtonText.text = "${N.d(R.string.word_flash_chat_matching)}... ${matchingSeconds}s"
                if (!holder.lightningEffect.isPlaying && isActive) {
                    holder.lightningEffect.playAnimationWithListener("flash_chat_electricity.svga", -1)
                }
                if (holder.lightningEffect.isPlaying && !isActive) {
                    holder.lightningEffect.pausePlayback()
                }
                holder.lightningEffect.visibility = View.VISIBLE
                if (isActive) {
                    holder.portraitView.startAnimation()
                } else holder.portraitView.stopAnimation()
                holder.myPortrait.visibility = View.VISIBLE
                holder.portraitView.visibility = View.VISIBLE
                // Without pre-scaling, the heart jumps directly to the end scale that the entrance
                // animation would reach.
                if (!isPreScaled) {
                    holder.headerHeart.scaleY = 0.8F
                    holder.headerHeart.scaleX = 0.8F
                }
                // All ten animators run together for 600 ms. Each portrait slides up by 100, fades
                // in and grows from half size to full, while the heart shrinks from 1.0 to 0.8
                // with deceleration.
                if (matchingAnimator == null) {
                    val myAnimatorY = ObjectAnimator.ofFloat(holder.myPortrait, "translationY", 100F, 0F).apply {
                        this.duration = 600
                    }
                    val myAnimatorA = ObjectAnimator.ofFloat(holder.myPortrait, "alpha", 0F, 1F).apply {
                        this.duration = 600
                    }
                    val myAnimatorX = ObjectAnimator.ofFloat(holder.myPortrait, "scaleX", 0.5F, 1.0F).apply {
                        this.duration = 600
                    }
                    val myAnimatorsY = ObjectAnimator.ofFloat(holder.myPortrait, "scaleY", 0.5F, 1.0F).apply {
                        this.duration = 600
                    }
                    val otherAnimators = ObjectAnimator.ofFloat(holder.portraitView, "translationY", 100F, 0F).apply {
                        this.duration = 600
                    }
                    val otherAnimatorA = ObjectAnimator.ofFloat(holder.portraitView, "alpha", 0F, 1F).apply {
                        this.duration = 600
                    }
                    val otherAnimatorAX = ObjectAnimator.ofFloat(holder.portraitView, "scaleX", 0.5F, 1.0F).apply {
                        this.duration = 600
                    }
                    val otherAnimatorAY = ObjectAnimator.ofFloat(holder.portraitView, "scaleY", 0.5F, 1.0F).apply {
                        this.duration = 600
                    }
                    val headerAnimationX = ObjectAnimator.ofFloat(holder.headerHeart, "scaleX", 1.0F, 0.8F).apply {
                        this.duration = 600
                        this.interpolator = DecelerateInterpolator()
                    }
                    val headerAnimationY = ObjectAnimator.ofFloat(holder.headerHeart, "scaleY", 1.0F, 0.8F).apply {
                        this.duration = 600
                        this.interpolator = DecelerateInterpolator()
                    }
                    matchingAnimator = AnimatorSet().apply {
                        play(myAnimatorY).with(otherAnimators)
                            .with(myAnimatorA).with(otherAnimatorA)
                            .with(headerAnimationX).with(headerAnimationY)
                            .with(myAnimatorX).with(myAnimatorsY)
                            .with(otherAnimatorAX).with(otherAnimatorAY)
                    }
                    matchingAnimator?.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                }
                // The entrance animation runs once per matching session
                if (!hasStarted && isPreScaled) {
                    hasStarted = true
                    matchingAnimator?.start()
                }
                // Stops the start-button pulse; its listener records the cancel and does not
                // reschedule.
                idleAnimator?.cancel()
            } else {
                // Clearing this lets the entrance animation run again on the next matching bind.
                hasStarted = false
                holder.matchingView.visibility = View.GONE
                holder.matchStartContainer.visibility = View.VISIBLE
                // Built on the first non-matching bind; the start button shrinks to 0.88 and
                // returns to 1 over 600 ms.
                if (idleAnimator == null) {
                    val xAnimator = ObjectAnimator.ofFloat(holder.matchStartContainer, "scaleX", 1f, 0.88f, 1f).apply {
                        this.duration = 600
                    }
                    val yAnimator = ObjectAnimator.ofFloat(holder.matchStartContainer, "scaleY", 1f, 0.88f, 1f).apply {
                        this.duration = 600
                    }
                    idleAnimator = AnimatorSet().apply {
                        this.play(xAnimator).with(yAnimator)
                    }
                    idleAnimator?.addListener(object : Animator.AnimatorListener {
                        // Marks a cancelled run, because the end callback that follows a cancel
                        // must not reschedule the pulse.
                        private var cancelled = false

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Each later pulse waits 3000 ms, giving a 3.6 s cycle while the item
                            // stays active.
                            idleAnimator?.startDelay = 3000
                            if (isActive && !cancelled) {
                                idleAnimator?.start()
                            }
                            // Reset so that the next natural end can reschedule again.
                            cancelled = false
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            cancelled = true
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                }
                holder.lightningEffect.visibility = View.GONE
                // Starts the pulse after 3000 ms when the item is active and the pulse is not
                // running. On the first bind the set was just built above, so it is not null here.
                if ((idleAnimator == null || idleAnimator?.isRunning != true) && isActive) {
                    idleAnimator?.startDelay = 3000
                    idleAnimator?.start()
                }
                // An inactive bind cancels the pulse, which also stops the end listener from
                // rescheduling it.
                if (!isActive) {
                    idleAnimator?.cancel()
                }
                // Returns the heart to full size, undoing the 0.8 scale left by the matching
                // state.
                holder.portraitView.stopAnimation()
                holder.headerHeart.scaleX = 1.0F
                holder.headerHeart.scaleY = 1.0F
            }
            // Counts outside 1..100000 show the capped text
            holder.onlineCountText.text =
                if (onlineCount <= 0) {
                    AppContextHolder.context.resources.getString(R.string.flash_match_count_max, 100000)
                } else if (onlineCount > 100000) {
                    AppContextHolder.context.resources.getString(R.string.flash_match_count_max, 100000)
                } else {
                    // Example: 2500 formats the count string with 2500, while 0 or 200000 format
                    // the max string with 100000.
                    AppContextHolder.context.resources.getString(R.string.flash_match_count, onlineCount)
                }
        } else {
            // In the closed panel, portraits are hidden, the lightning and portrait animation are
            // stopped and the pulse is cancelled whatever the value of isActive.
            holder.openContainer.visibility = View.GONE
            holder.myPortrait.visibility = View.GONE
            holder.portraitView.visibility = View.GONE
            holder.closeContainer.visibility = View.VISIBLE
            // The range is inclusive: 3600 still shows the countdown, while 3601 or any negative
            // value shows the opening-time text. Values in range fit in an Int.
            if (remainSeconds in 0..3600) {
                holder.closeInfo.visibility = View.GONE
                holder.remainTime.visibility = View.VISIBLE
                holder.countDown.setTime(remainSeconds.toInt())
            } else {
                holder.closeInfo.visibility = View.VISIBLE
                holder.remainTime.visibility = View.GONE
                // Leaves the label empty when the manager has no display time, instead of
                // formatting an empty value into the string.
                holder.closeInfo.text =  if(VallaRiaManager.getInstance().displayTimeText.isEmpty()) "" else AppContextHolder.context.resources.getString(R.string.flash_open_time, VallaRiaManager.getInstance().displayTimeText)
            }
            holder.lightningEffect.visibility = View.GONE
            holder.portraitView.stopAnimation()
            idleAnimator?.cancel()
        }
    }

    /**
     * Supplies the shared factory whose holder type bind and unbind cast to.
     */
    override fun createViewHolderFactory() = FlashSessionHeaderHolderFactory.FACTORY

    override fun getLayoutRes() = R.layout.item_flash_session_header


    /**
     * Stops the portrait animation, clears the three SVGA views and cancels both item-held
     * animators; the animators stay on the item for the next bind. hasStarted is not cleared, so a
     * rebind while still matching does not replay the entrance.
     */
    override fun unbind(holder: ItemViewHolder) {
        val holder = holder as FlashSessionHeaderHolder
        holder.portraitView.stopAnimation()
        holder.likeEmotion.clearAnimationState()
        holder.pattyEmotion.clearAnimationState()
        idleAnimator?.cancel()
        holder.lightningEffect.clearAnimationState()
        matchingAnimator?.cancel()
    }

    /**
     * Looks up every child view once at creation; each !! throws if the layout lacks that id.
     */
    class FlashSessionHeaderHolder(itemView: View) : ItemViewHolder(itemView) {
        val cornerHeader: View = itemView.findViewById(R.id.flash_session_corner_header)!!
        val openContainer: View = itemView.findViewById(R.id.flash_open_container)!!
        val matchStartContainer: View = itemView.findViewById(R.id.flash_match_start)!!
        val matchingView: View = itemView.findViewById(R.id.flash_matching)!!
        val myPortrait: CircleImageView = itemView.findViewById(R.id.flash_my_portrait)!!
        val portraitView: FlashMatchingPortraitView = itemView.findViewById(R.id.flash_other_portrait)!!
        val onlineCountText: TextView = itemView.findViewById(R.id.flash_online_count)!!
        val headerRoot: View = itemView.findViewById(R.id.flash_header_root)!!
        val closeInfo: TextView = itemView.findViewById(R.id.flash_close_info)!!
        val remainTime: View = itemView.findViewById(R.id.flash_remain_time)!!
        val closeContainer: View = itemView.findViewById(R.id.flash_close_container)!!
        val heartContainer: View = itemView.findViewById(R.id.flash_header_heart_container)!!
        /**
         * Uses the same id as matchStartContainer, so both fields refer to one view.
         */
        val matchStartView: View = itemView.findViewById(R.id.flash_match_start)!!
        var matchingButtonText: TextView = itemView.findViewById(R.id.flash_matching_btn)!!
        var countDown: FlashCountDownView = itemView.findViewById(R.id.flash_count_down)!!

        init {
            // The background view is looked up and type-checked but not kept
            itemView.findViewById<View>(R.id.flash_header_background) as ImageView
        }

        var likeEmotion: OlaaSvgaView = itemView.findViewById(R.id.flash_top_emotion)!!
        var pattyEmotion: OlaaSvgaView = itemView.findViewById(R.id.flash_bottom_emotion)!!
        var lightningEffect: OlaaSvgaView = itemView.findViewById(R.id.flash_lightning_svga_view)!!
        val headerHeart: View = itemView.findViewById(R.id.flash_header_heart)!!
    }
}
