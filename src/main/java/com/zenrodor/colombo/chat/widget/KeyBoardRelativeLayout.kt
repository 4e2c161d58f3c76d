/*
 * Tracks whether the soft keyboard is showing by watching this layout's own height: a shrink marks
 * it shown, a growth marks it hidden, and the registered listener's activity is told to react. The
 * screen height is read once at construction and used as an 80% threshold that filters out size
 * changes that are not counted as keyboard changes. Separately, a global layout listener added
 * after inflation measures the gap between the root view's bottom and the visible frame, then
 * removes itself once that gap is positive.
 */
package com.zenrodor.colombo.chat.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import app.util.LogHelper
import app.log.ImLogger
import app.chat.list.KeyBoardListener
import c.A.N
import com.zenrodor.colombo.chat.view.ChatActivity

class KeyBoardRelativeLayout(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs),
        ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Gap in pixels between the root view height and the visible frame bottom; it stays 0 unless
     * the context is an Activity.
     */
    private var keyboardHeight: Int = 0
    var isKeyboardShown: Boolean = false
    private var screenHeight: Int = 0
    private var keyboardListener: KeyboardStateListener? = null

    init {
        getScreenSize()
    }

    private fun getScreenSize() {
        screenHeight = N.d()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        this.getViewTreeObserver().addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        var contextObj = this.context
        if (contextObj is Activity) {
            var visibleFrame = Rect()
            val decorView = contextObj.window.decorView
            decorView.getWindowVisibleDisplayFrame(visibleFrame)
            keyboardHeight = decorView.rootView.height - visibleFrame.bottom
        }
        // Until a positive gap is seen, the listener stays registered and measures again on every
        // layout pass.
        if (keyboardHeight > 0) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h < oldh) {
            // Example: with screenHeight 2000, a shrink to 1700 (above 1600) is ignored, while a
            // shrink to 1200 marks the keyboard shown.
            if (h > screenHeight * 0.8) {
                return
            }
            isKeyboardShown = true
        } else {
            // A growth counts as hiding only if the old height was at most 80% of the screen, so
            // growing from 1700 to 1900 changes nothing and skips the log and the callback.
            if (oldh > screenHeight * 0.8) {
                return
            }
            isKeyboardShown = false
        }

        var log = "OnResize isKeyboardShown:" + if (isKeyboardShown) "键盘显示" else "键盘隐藏"
        // A logging failure is caught so that it cannot stop the listener callback below.
        try {
            ImLogger.instance.log("qubo","","",0, android.os.Process.myPid(),Thread.currentThread().id,Looper.getMainLooper().thread.id,log)
        } catch (err : Exception) {
            LogHelper.logError(err, StringBuilder("logi:"))
        }

        keyboardListener?.apply {
            if (isKeyboardShown) {
                (this as KeyBoardListener).activity.hidePanelAndScrollToBottom()
            } else {
                (this as KeyBoardListener).activity.updateInputState()
            }
        }
    }

    fun setKeyBoardListener(l: KeyboardStateListener) {
        keyboardListener = l
    }

    fun setOnKeyboardHeight(listener: KeyboardHeightListener) {}

    interface KeyboardHeightListener {
    };

    interface KeyboardStateListener {
    }
}
