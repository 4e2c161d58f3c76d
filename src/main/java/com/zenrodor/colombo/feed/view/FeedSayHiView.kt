/*
 * Builds a say-hi button by inflating view_feed_sayhi into this frame. It exposes the background,
 * icon and text views so callers can attach clicks and set text themselves. applyState restyles
 * only the background and icon from a user's relation, so it can be called again whenever that
 * relation changes.
 */
package com.zenrodor.colombo.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.feed.model.FeedUser
import app.data.model.RelationState
import sg.olaa.chat.R

class FeedSayHiView : FrameLayout {
    private var sayHiBackground: RelativeLayout
    private var sayHiIcon: ImageView
    private var sayHiText: TextView

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null) : super(context!!, attrs)

    init {
        View.inflate(context, R.layout.view_feed_sayhi, this)
        // This view and its children are drawn in a software layer rather than a hardware one.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // The assertions make construction fail at once if the inflated layout lacks any of the
        // three ids.
        sayHiBackground = findViewById(R.id.feed_say_hi_background)!!
        sayHiIcon = findViewById(R.id.feed_say_hi_btn_icon)!!
        sayHiText = findViewById(R.id.feed_say_hi_btn_text)!!
    }


    /**
     * The text view is never touched here, so its content stays whatever the caller last set.
     */
    fun applyState(feedUser: FeedUser?) {
        if (feedUser == null) {
            sayHiBackground.setBackgroundResource(R.drawable.bg_feed_say_hi)
            sayHiIcon.setImageResource(R.drawable.ic_feed_say_hi_yellow_hand)
        } else {
            when (feedUser.relation) {
                RelationState.CHAT -> {
                    sayHiBackground.setBackgroundResource(R.drawable.bg_feed_say_hi)
                    sayHiIcon.setImageResource(R.drawable.ic_feed_say_hi_yellow_chat)
                }

                RelationState.GREET -> {
                    // GREET is the only branch that uses the "said" background and the gray hand
                    // icon.
                    sayHiBackground.setBackgroundResource(R.drawable.bg_feed_say_hi_said)
                    sayHiIcon.setImageResource(R.drawable.ic_feed_say_hi_gray_hand)
                }

                else -> {
                    sayHiBackground.setBackgroundResource(R.drawable.bg_feed_say_hi)
                    sayHiIcon.setImageResource(R.drawable.ic_feed_say_hi_yellow_hand)
                }
            }
        }
    }

    fun getSayHiBtn(): RelativeLayout {
        return sayHiBackground
    }

    fun getSayHiBtnIcon(): ImageView {
        return sayHiIcon
    }

    fun getSayHiTextView(): TextView {
        return sayHiText
    }

}
