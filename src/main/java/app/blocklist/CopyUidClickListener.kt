/*
 * Copies the signed-in user's id from AccountManager to the system clipboard as plain text with an
 * empty label. It then shows a short "Copy" toast and logs the id at error level under the "test"
 * tag.
 */
package app.blocklist

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.Toast
import app.util.LogHelper
import app.context.AppContextHolder
import base.util.ToastUtils
import app.account.AccountManager
import app.log.ImLogger

object CopyUidClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        val clipData = ClipData.newPlainText("", AccountManager.getInstance().userId)
        val clipboard = AppContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clipData)
        ToastUtils.show("Copy", Toast.LENGTH_SHORT, false)
        val message = "uid:" + AccountManager.getInstance().userId
        // A logging failure is caught and reported through LogHelper, so it never escapes the
        // click handler.
        try {
            ImLogger.error(
                "test", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, message
            )
        } catch (ex: Exception) {
            LogHelper.logException(ex, StringBuilder("loge:"))
        }
    }
}
