/*
 * Shows at most one input panel at a time inside this frame, chosen by showPanel and tracked in
 * mode. Each switch builds a fresh panel view, and that view reads the stored emoji listener,
 * say-hi list and say-hi click listener only when it is built. Values set later reach only the
 * next panel built. clearPanel empties the frame and resets mode to 0, so the next showPanel call
 * rebuilds even the same choice.
 */
package com.zenrodor.colombo.chat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.zenrodor.colombo.chat.widget.RecordAudioLayout
import com.zenrodor.framework.domain.SayHiQuick

import e.n.b.d.emoji.EmojiMarker
import emoji.input.EmojiPanelView
import app.chat.list.SayHiQuickPanel

class ChatPanel : FrameLayout {
    /**
     * 0 means no panel; showPanel compares against this to skip rebuilding the panel already
     * shown.
     */
    private var mode = 0
    private var emojiClickListener: EmojiMarker? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    /**
     * 选择Panel
     */
    // 1: record audio, 2: emoji, 3: quick say-hi list
    fun showPanel(choiceMode: Int) {
        // Any other value leaves both the children and mode unchanged.
        when (choiceMode) {
            1 -> {
                if (mode != 1) {
                    mode = 1
                    // The old panel view is dropped, so any state held inside it is lost on every
                    // switch.
                    removeAllViews()
                    recordAudioLayout = RecordAudioLayout(context)
                    addView(recordAudioLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                }
            }
            2 -> {
                if (mode != 2) {
                    mode = 2
                    removeAllViews()
                    val emojiView = EmojiPanelView(context)
                    // With no stored listener, the emoji view is added without one.
                    emojiClickListener?.let {
                        emojiView.setEmojiClickListener(it)
                    }
                    addView(emojiView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                }
            }
            3 -> {
                if (mode != 3) {
                    mode = 3
                    removeAllViews()
                    sayHiQuickView = SayHiQuickPanel(context)
                    // Passes the list held right now; a later setSayHiQuick call does not reach a
                    // panel already on screen.
                    sayHiQuickView?.setSayHiQuick(sayHiQuickList)
                    sayHiQuickClickListener?.let {
                        sayHiQuickView?.setSayHiQuickClickListener(it)
                    }
                    addView(sayHiQuickView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                }
            }
        }
    }

    fun setEmojiClickListener(emojiClickListener: EmojiMarker) {
        this.emojiClickListener = emojiClickListener
    }

    // The listener is not kept.
    fun setRecordAudioListener(recordAudioListener: RecordAudioLayout.RecordAudioListener) {
    }

    fun setSayHiQuick(quickList: List<SayHiQuick>) {
        sayHiQuickList = quickList
    }

    fun setSayHiQuickClickListener(listener: SayHiQuickPanel.SayHiQuickClickListener) {
        this.sayHiQuickClickListener = listener
    }

    private var recordAudioLayout: RecordAudioLayout? = null
    private var sayHiQuickView: SayHiQuickPanel? = null
    private var sayHiQuickList = listOf<SayHiQuick>()
    private var sayHiQuickClickListener: SayHiQuickPanel.SayHiQuickClickListener? = null
    fun clearPanel() {
        // Resetting mode here is what lets showPanel rebuild a panel with the same number.
        removeAllViews()
        mode = 0
    }
}
