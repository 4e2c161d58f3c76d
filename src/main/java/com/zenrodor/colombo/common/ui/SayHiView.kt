/*
 * Shows a user's online marker and a say-hi button whose icon reflects the current relation with
 * that user.
 */
package com.zenrodor.colombo.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.chat.binder.FeedUserItem
import app.data.model.RelationState
import sg.olaa.chat.R

class SayHiView : FrameLayout {

    private val tagOnline: View
    private val sayHiButton: ImageView

    /**
     * Runs in every constructor after the superclass call, so the view_sayhi children exist before
     * bind can be called.
     */
    init {
        View.inflate(context, R.layout.view_sayhi, this)
        tagOnline = findViewById(R.id.tag_online)!!
        sayHiButton = findViewById(R.id.sayhiBtn)!!
    }

    fun bind(sayHiUser: FeedUserItem) {
        // The user's avatar is kept as this view's tag.
        tag = sayHiUser.avatar
        if (sayHiUser.online) {
            tagOnline.visibility = View.VISIBLE
        } else {
            tagOnline.visibility = View.GONE
        }

        // CHAT shows the blue icon, GREET the gray one, and any other relation the default icon.
        if (sayHiUser.relation == RelationState.CHAT) {
            sayHiButton.setImageResource(R.drawable.icon_sayhi_blue)
        } else if (sayHiUser.relation == RelationState.GREET) {
            sayHiButton.setImageResource(R.drawable.icon_sayhi_gray)
        } else {
            sayHiButton.setImageResource(R.drawable.icon_sayhi)
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
