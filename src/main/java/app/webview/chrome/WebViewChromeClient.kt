/*
 * Chrome client for BaseWebviewActivity that replaces the WebView's JavaScript confirm box with
 * the app's CommonDialog. Its buttons are wired to ConfirmCallback and CancelCallback, so the page
 * receives the user's answer. Alerts and prompts fall through to WebChromeClient's default
 * handling.
 */
package app.webview.chrome

import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.framework.R
import app.ui.dialog.CommonDialog
import com.zenrodor.framework.webview.BaseWebviewActivity
import app.util.LogHelper
import common.ui.UIUtils

class WebViewChromeClient(private val activity: BaseWebviewActivity) : WebChromeClient() {
    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return super.onJsAlert(view, url, message, result)
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // Returning false for a null message lets WebView apply its default confirm handling.
        if (message == null) {
            return false
        }
        if (activity.supportFragmentManager != null) {
            val dialog = CommonDialog.newInstance()
            dialog.titleText = ""
            dialog.contentText = message
            dialog.cancelText = UIUtils.getString(R.string.word_cancel)
            dialog.confirmText = UIUtils.getString(R.string.word_sure)
            dialog.confirmListener = ConfirmCallback(this, message, result)
            dialog.cancelListener = CancelCallback(this, message, result)
            // Both outside-touch flags are off, so a tap outside the dialog cannot dismiss it
            // without an answer.
            dialog.cancelOnTouchOutsideFlag = false
            dialog.cancelOnTouchOutside = false
            LogHelper.showFragment(
                activity,
                "supportFragmentManager",
                dialog,
                ""
            )
            // Returning true tells WebView that the app now owns the dialog and will call confirm
            // or cancel on the result.
            return true
        }
        return false
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }
}
