/*
 * Text view that applies one of three bundled font assets, selected by its textStyle attribute at
 * inflation or later through setTextTypeFace. Fonts come from the shared TypefaceCache when
 * present; otherwise they are created from assets and stored there.
 */
package com.zenrodor.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galravan.mdlog.MDLog
import app.context.AppContextHolder
import base.util.ToastUtils
import app.ui.text.DeviceCheck
import app.ui.text.R
import app.ui.text.font.TypefaceCache

/**
 * defStyleAttr defaults to 0, so no theme default style is applied unless a caller passes one.
 */
open class OlaaTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    // 1 = regular (medium when already bold), 2 = medium, 3 = bold
    var textStyle = -1

    init {
        // Unlike the edit text, this try also covers DeviceCheck.check(), so an exception thrown
        // by the check is logged and shown as a toast too.
        try {
            if (DeviceCheck.check()) {
                context.obtainStyledAttributes(attrs, R.styleable.OlaaTextView)?.apply {
                    // Missing attribute means 1: the regular face, or medium when the inherited
                    // typeface is bold.
                    textStyle = this.getInt(R.styleable.OlaaTextView_textStyle, 1)
                    recycle()
                }
                updateTypeface()
            }
        } catch (e: Exception) {
            MDLog.printErrStackTrace("OlaaTextView", e)
            ToastUtils.show("替换字体出错了")
        }
    }

    // Applies the Gilroy typeface for the current textStyle, loading each font only once.
    fun updateTypeface() {
        when (textStyle) {
            1 -> {
                // Example: android:textStyle="bold" plus style 1 yields the medium asset instead
                // of regular.
                setTypeface(if (typeface?.isBold == true) {
                    TypefaceCache.medium ?: Typeface.createFromAsset(AppContextHolder.context.assets, "Jordan_Vale_Gilroy_Medium.otf").also { TypefaceCache.medium = it }
                } else {
                    TypefaceCache.regular ?: Typeface.createFromAsset(AppContextHolder.context.assets, "Jordan_Vale_Gilroy_Regular.otf").also { TypefaceCache.regular = it }
                })
            }
            2 -> {
                setTypeface(TypefaceCache.medium ?: Typeface.createFromAsset(AppContextHolder.context.assets, "Jordan_Vale_Gilroy_Medium.otf").also { TypefaceCache.medium = it })
            }
            3 -> {
                setTypeface(TypefaceCache.bold ?: Typeface.createFromAsset(AppContextHolder.context.assets, "Jordan_Vale_Gilroy_Bold.otf").also { TypefaceCache.bold = it })
            }
        }
    }

    /**
     * Sets the style and applies it at once; assigning textStyle alone does not change the font
     * until updateTypeface runs. Any value outside 1–3 leaves the current typeface as it is.
     */
    fun setTextTypeFace(style: Int) {
        this.textStyle = style
        this.updateTypeface()
    }

}
