/*
 * Copies the signed-in account's token to the system clipboard as unlabelled plain text and
 * confirms with a short toast. It then writes an error-level log entry that records only that a
 * copy happened.
 */
package app.debug.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.Toast
import app.account.AccountManager
import app.log.ImLogger
import app.context.AppContextHolder
import base.util.ToastUtils

object CopyTokenClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
        val clipData = ClipData.newPlainText("", AccountManager.getInstance().token)
        val clipboardManager = AppContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(clipData)
        ToastUtils.show("成功复制token", Toast.LENGTH_SHORT, false)
        // the token itself is kept out of the log
        val message = "token copied"
        // An exception from the logger is printed rather than thrown out of the click handler.
        try {
            ImLogger.error("test", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            println("loge:" + e.message)
        }
    }
}
