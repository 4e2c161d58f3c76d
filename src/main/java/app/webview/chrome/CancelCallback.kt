/*
 * Dialog action listener that cancels the pending JavaScript result when invoked; a null result is
 * skipped.
 */
package app.webview.chrome

import android.webkit.JsResult
import app.ui.dialog.CommonDialog

class CancelCallback(
    client: WebViewChromeClient,
    message: String?,
    private val result: JsResult?
) : CommonDialog.ActionListener {
    override fun onAction() {
        result?.cancel()
    }
}
