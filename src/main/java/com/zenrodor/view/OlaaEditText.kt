/*
 * Edit text that replaces its typeface with one of three bundled font assets, chosen by a
 * textStyle XML attribute. The constructor reads the attribute and applies the font only when
 * DeviceCheck.check() passes. updateTypeface reuses any Typeface already stored in the shared
 * TypefaceCache, so every such view shares the loaded fonts.
 */
package com.zenrodor.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.galravan.mdlog.MDLog
import app.context.AppContextHolder
import base.util.ToastUtils
import app.ui.text.DeviceCheck
import app.ui.text.R
import app.ui.text.font.TypefaceCache

open class OlaaEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) : AppCompatEditText(context, attrs, defStyleAttr) {

    // 1 = regular (medium when already bold), 2 = medium, 3 = bold
    var textStyle = -1

    init {
        // When the check fails, textStyle stays -1, which matches no branch of updateTypeface, so
        // later calls leave the typeface unchanged.
        if (DeviceCheck.check()) {
            try {
                context.obtainStyledAttributes(attrs, R.styleable.OlaaEditText)?.apply {
                    // A view without the attribute gets 1, so it still receives the regular or
                    // medium face.
                    textStyle = this.getInt(R.styleable.OlaaEditText_textStyle, 1)
                    // Recycle only after reading, because the TypedArray cannot be used once it is
                    // returned.
                    recycle()
                }

                updateTypeface()
            } catch (e: Exception) {
                // A failure, such as a missing asset, is logged and shown as a toast instead of
                // breaking inflation.
                MDLog.printErrStackTrace("OlaaEditText", e)
                ToastUtils.show("替换字体出错了")
            }
        }
    }

    // Applies the Gilroy typeface for the current textStyle, loading each font only once.
    fun updateTypeface() {
        when (textStyle) {
            1 -> {
                // typeface is what the superclass set from XML, so textStyle="bold" with style 1
                // gives medium, not regular.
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
}
