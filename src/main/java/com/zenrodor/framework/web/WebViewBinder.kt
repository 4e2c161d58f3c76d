package com.zenrodor.framework.web

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zenrodor.framework.R

/**
 * Binds the page's WebView (R.id.bridge_webview) to the activity's lifecycle: it pauses while the
 * activity is in the background and resumes with it.
 */
class WebViewBinder(private val activity: AppCompatActivity) : LifecycleObserver {

    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        activity.findViewById<WebView>(R.id.bridge_webview)?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        activity.findViewById<WebView>(R.id.bridge_webview)?.onPause()
    }
}
