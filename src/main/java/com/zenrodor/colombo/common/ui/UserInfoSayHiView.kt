package com.zenrodor.colombo.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.data.model.RelationState
import com.zenrodor.framework.domain.User
import sg.olaa.chat.R

/**
 * The greeting button of a profile page: its icon follows the relation with the user shown.
 */
class UserInfoSayHiView : FrameLayout {

    private val tagOnline: View
    private val sayHiButton: ImageView

    init {
        View.inflate(context, R.layout.view_sayhi, this)
        tagOnline = findViewById(R.id.tag_online)!!
        sayHiButton = findViewById(R.id.sayhiBtn)!!
    }

    fun bindUser(user: User) {
        tagOnline.visibility = if (user.online) View.VISIBLE else View.GONE
        // CHAT shows the blue icon and GREET the gray one; any other relation the default icon.
        when (user.relation) {
            RelationState.CHAT -> sayHiButton.setImageResource(R.drawable.icon_sayhi_blue)
            RelationState.GREET -> sayHiButton.setImageResource(R.drawable.icon_sayhi_gray)
            else -> sayHiButton.setImageResource(R.drawable.icon_sayhi)
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
