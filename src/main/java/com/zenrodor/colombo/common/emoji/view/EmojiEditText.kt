/*
 * Provides an editable text field that shows emoji codes as image spans at 1.5 times a tracked
 * base text size. Every constructor calls init to record that size and install an
 * EmojiEditableFactory, and setTextSize keeps it current unless sizeLocked is set. A back-key
 * press seen before the input method also hides the emoji panel through the attached listener.
 */
package com.zenrodor.colombo.common.emoji.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import app.chat.list.EmojiInputListener
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.view.OlaaEditText
import e.n.b.d.emoji.EmojiParser
import emoji.input.EmojiEditableFactory

class EmojiEditText : OlaaEditText {
    private var baseTextSize: Float = 0.toFloat()
    private var sizeLocked: Boolean = false
    var onKeyBoardHideListener: OnKeyBoardHideListener? = null

    constructor(context: Context) : super(context, null) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, android.R.attr.editTextStyle) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }


    /**
     * A 32 px base size gives 48 px emoji images.
     */
    fun replaceEmojis(sequence: CharSequence): CharSequence {
        return EmojiParser.instance.addEmojiSpans(sequence, (baseTextSize * 1.5f).toInt(), 0)
    }

    override fun append(sequence: CharSequence, start: Int, end: Int) {
        val text = getText()
        if (text is Editable) {
            text.append(sequence, start, end)
        } else {
            super.append(replaceEmojis(sequence), start, end)
        }
    }

    /**
     * Non-Editable text falls back to append, which reaches the overridden range append with the
     * whole sequence.
     */
    fun insertText(sequence: CharSequence, i: Int) {
        val text = getText()
        if (text is Editable) {
            text.insert(i, sequence)
        } else {
            append(sequence)
        }
    }

    /**
     * Runs after the superclass constructor and the field initializers, so baseTextSize holds the
     * inflated text size instead of zero.
     */
    private fun init() {
        baseTextSize = textSize
        setEditableFactory(EmojiEditableFactory(this))

    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down of a back press hides the panel, and the event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            onKeyBoardHideListener?.let {
                (it as EmojiInputListener).activity.hideEmojiPanel()
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } catch (e: Exception) {
            setText("")
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

    }

    override fun setText(sequence: CharSequence, bufferType: BufferType) {
        try {
            super.setText(replaceEmojis(sequence), bufferType)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    override fun setTextSize(unit: Int, f: Float) {
        super.setTextSize(unit, f)
        if (!sizeLocked) {
            baseTextSize = textSize
        }
    }

    interface OnKeyBoardHideListener {

    }


}
