/*
 * Renders a time in seconds as four digit TextViews, two for minutes and two for seconds. Each
 * constructor calls initViews, which fills the four nullable fields. setTime then writes one digit
 * into each field, skipping any field that is still null.
 */
package com.zenrodor.colombo.vallaria.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.util.LogHelper
import sg.olaa.chat.R

class FlashCountDownView : FrameLayout {

    var firstCountDownView: TextView? = null
    var secondCountDownView: TextView? = null
    var thirdCountDownView: TextView? = null
    var fourthCountDownView: TextView? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleInt: Int) : super(context, attributeSet, defStyleInt) {
        initViews()
    }

    fun initViews() {
        // The cast throws if the returned object is not a TextView. The other three digits are
        // then looked up by id in this view's own hierarchy.
        firstCountDownView = LogHelper.a(this, R.layout.layout_flash_count_down, this, true, R.id.flash_count_down_first) as TextView
        secondCountDownView = findViewById(R.id.flash_count_down_second)
        thirdCountDownView = findViewById(R.id.flash_count_down_third)
        fourthCountDownView = findViewById(R.id.flash_count_down_fourth)
    }

    // Shows the time as mm:ss digits; an hour or more shows all zeros.
    fun setTime(time: Int) {
        var firstValue = 0
        var secondValue = 0
        var thirdValue = 0
        var fourthValue = 0

        // For example, 754 gives minute 12 (digits 1 and 2) and second 34 (digits 3 and 4). A
        // negative time is not clamped: -5 gives digits 0, 0, 0 and -5.
        if (time < 60 * 60) {
            val minute = time / 60
            firstValue = minute / 10
            secondValue = minute - firstValue * 10

            val second = time - minute * 60
            thirdValue = second / 10
            fourthValue = second - thirdValue * 10
        }

        firstCountDownView?.text = firstValue.toString()

        secondCountDownView?.text = secondValue.toString()

        thirdCountDownView?.text = thirdValue.toString()

        fourthCountDownView?.text = fourthValue.toString()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
