/*
 * Styles a text view as a gender-and-age badge in the newer look: background, text colour and icon
 * are chosen by gender, and the age is the text.
 */
package com.zenrodor.colombo.common.ui

import android.content.Context
import android.util.AttributeSet
import common.util.DisplayUtils
import com.zenrodor.framework.domain.User
import com.zenrodor.view.OlaaTextView
import sg.olaa.chat.R

class NewGenderAgeView : OlaaTextView {

    /**
     * The one-argument constructor reaches this with null attributes, so it also gets the
     * GenderAgeView style argument.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.style.GenderAgeView)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context): super(context, null)

    /**
     * Sets the typeface first, then styles the badge; any gender other than FEMALE gets the male
     * background, colour and icon.
     */
    fun bindGenderAge(gender: User.Gender, age: Int) {
        setTextTypeFace(2)
        if (gender == User.Gender.FEMALE) {
            setBackgroundResource(R.drawable.bg_gender_girl_new)
            setTextColor(DisplayUtils.getColor(R.color.age_gender_female))
            DisplayUtils.setIconDrawable(this, R.drawable.icon_gender_female_red)
        } else {
            setBackgroundResource(R.drawable.bg_gender_boy_new)
            setTextColor(DisplayUtils.getColor(R.color.age_gender_male))
            DisplayUtils.setIconDrawable(this, R.drawable.icon_gender_male_blue)
        }
        text = "$age"
    }
}
