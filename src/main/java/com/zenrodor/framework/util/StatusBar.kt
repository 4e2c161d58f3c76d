/*
 * Turns off the translucent status bar and asks for layout behind it with stable insets. It then
 * lets the window paint the bar itself, here as transparent.
 */
package com.zenrodor.framework.util

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Lets the content draw under a transparent status bar.
 */
fun Window.setStatusBar() {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    decorView.systemUiVisibility = decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = Color.TRANSPARENT
}
