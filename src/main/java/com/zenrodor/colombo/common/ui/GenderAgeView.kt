/*
 * Styles a text view as a gender-and-age badge, with a background and icon chosen by gender and
 * the age as its text.
 */
package com.zenrodor.colombo.common.ui

import android.content.Context
import android.util.AttributeSet
import common.util.DisplayUtils
import com.zenrodor.framework.domain.User
import com.zenrodor.view.OlaaTextView
import sg.olaa.chat.R

class GenderAgeView : OlaaTextView {
    
    /**
     * Passes R.style.GenderAgeView as the default style argument; the one-argument constructor
     * below reaches this with null attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.style.GenderAgeView)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context): super(context, null)

    /**
     * Any gender other than FEMALE gets the boy background and male icon.
     */
    fun bindGenderAge(gender: User.Gender, age: Int, showIcon: Boolean = true) {
        if (gender == User.Gender.FEMALE) {
            setBackgroundResource(R.drawable.bg_gender_girl)
            DisplayUtils.setIconDrawable(this, R.drawable.icon_label_gender_female_white)
        } else {
            setBackgroundResource(R.drawable.bg_gender_boy)
            DisplayUtils.setIconDrawable(this, R.drawable.icon_label_gender_male_white)
        }
        text = "$age"
    }
}
