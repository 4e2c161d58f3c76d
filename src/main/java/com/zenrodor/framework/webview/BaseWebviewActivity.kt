/*
 * Opens a web page in a web view, loading it with language, token and user-agent headers only when
 * its host passes isValidUrl. Bridge handlers live in one static list that every instance shares.
 * setBridgeList fills that list, onCreate attaches each handler to the current activity and web
 * view, and onActivityResult forwards results to all of them. startWebview writes the extras that
 * onCreate reads back.
 */
package com.zenrodor.framework.webview

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebSettings

import android.widget.Toast
import base.util.ToastUtils
import app.account.AccountManager
import com.zenrodor.framework.R
import app.ui2.BaseActivity
import core.app.common.config.AppConfig
import language.LanguageSpUtils
import com.zenrodor.framework.web.WebViewBinder
import app.webview.chrome.WebViewChromeClient
import app.webview.bridge.BridgeHandler
import app.webview.callback.EmptyResponseCallback
import common.ui.UIUtils
import e.j.a.a.e_2

import java.net.URI
import java.util.Locale

open class BaseWebviewActivity : BaseActivity() {
    protected lateinit var webView: e_2
    protected var data: String? = null

    companion object {
        /**
         * Shared by all instances, so each new activity's onCreate replaces the activity on every
         * handler.
         */
        private var bridgeHandlers: MutableList<BridgeHandler> = ArrayList()
        /**
         * Copies the given handlers in; this must happen before onCreate for them to be
         * registered.
         */
        fun setBridgeList(bridgeHandlers: MutableList<BridgeHandler>) {
            this.bridgeHandlers.clear()
            this.bridgeHandlers.addAll(bridgeHandlers)
        }

        fun startWebview(
            context: Context,
            url: String,
            title: String = UIUtils.getString(R.string.app_name_olaa),
            data: String = ""
        ) {
            context.startActivity(
                Intent(
                    context,
                    BaseWebviewActivity::class.java
                ).apply {
                    putExtra("WEBVIEW_URL", url)
                    putExtra("title", title)
                    putExtra("data", data)
                }
            )
        }

        fun isValidUrl(url: String?):Boolean{
            if (url.isNullOrEmpty()){
                return false
            }
            var host: String? = null
            // An unparsable URL, or one with no host such as a relative path, leaves host null and
            // is rejected.
            try {
                host = URI(url).host
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if(host != null){
                return host == "stage-web.example" || host.endsWith(".stage-web.example") || host.endsWith(".webapp.example") || host == "webapp.example"
            }else{
                return false
            }
        }

    }

    /**
     * Every handler receives every result, whichever request started it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        bridgeHandlers.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        webView = findViewById(R.id.bridge_webview)!!
        WebViewBinder(this)
        //webview注册chrome client
        webView.setWebChromeClient(WebViewChromeClient(this))
        val settings = webView.settings
        settings.userAgentString = AppConfig.getUserAgent()
        settings.javaScriptEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.allowFileAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "utf-8"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.safeBrowsingEnabled = false
        }
        val url = intent.getStringExtra("WEBVIEW_URL")
        val title = intent.getStringExtra("title")
        data = intent.getStringExtra("data")
        setTitle(title)
        val headMap: MutableMap<String, String> = HashMap()
        // Falls back to the system locale's language when none is stored; the header is added only
        // if the result is non-empty.
        var lang = LanguageSpUtils.instance.getLanguage()
        if (lang.isNullOrEmpty()) {
            lang = Locale.getDefault().language
        }
        if (!TextUtils.isEmpty(lang)) {
            headMap["Accept-Language"] = lang!!
        }
        val token = AccountManager.getInstance().token
        if (!TextUtils.isEmpty(token)) {
            headMap["Olaa-Token"] = token!!
        }
        headMap["User-Agent"] = AppConfig.getUserAgent()
        // An invalid or missing URL only shows a toast; nothing loads, but the handlers below are
        // still registered.
        if (isValidUrl(url).not()){
            ToastUtils.show(UIUtils.getString(R.string.invalid_url), Toast.LENGTH_SHORT, false)
        }else{
            webView.loadUrl(url!!, headMap)
        }
        bridgeHandlers.forEach {
            it.activity = this
            webView.a(it.bridgeHandlerName, it)
        }
        // Skipped only for a null extra; the empty string that startWebview defaults to is still
        // passed on.
        data?.let {
            webView.a("setWebObjectLog", it, EmptyResponseCallback())
        }

    }

    /**
     * Detaches the web view from its parent before stopping and destroying it, and calls super
     * last.
     */
    override fun onDestroy() {
        val viewGroup = webView.parent as ViewGroup?
        viewGroup?.removeView(webView)
        webView.stopLoading()
        webView.settings.javaScriptEnabled = false
        webView.clearHistory()
        webView.clearView()
        webView.removeAllViews()
        webView.destroy()

        super.onDestroy()
    }

    /**
     * Back walks the page history first; the default handling runs only when no history is left.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
