package app.flash.paydialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.common.R
import c.AppContext
import app.util.LogHelper
import app.res.StringIds
import app.share.ShareHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.flash.paydialog.FlashPayDialog.ContentDialog

/**
 * Logs the share click, shows a "copied" toast, and one second later opens the share and fills the
 * clipboard.
 */
class QuickChatShareClickListener(private val owner: ContentDialog) : View.OnClickListener {
    override fun onClick(v: View?) {

        val bundle = Bundle().apply {
            putString("page", "commerce.window")
            putString("action", "share.quickchat")
            putString("category", "FLASH_CHAT")
            putString("source", owner.flashPayDialog.from.key)
        }
        val context: Context = AppContext.getContext()
        val packageManager = context.packageManager
        // without a package manager WhatsApp is reported as installed
        val isWhatsappInstalled = if (packageManager != null) {
            try {
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                true
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        } else {
            true
        }
        // The analytics value is "1" or "0". Only analytics uses this check, and the share target
        // below is chosen by a separate ShareHelper check.
        bundle.putString("is_whatsapp", if (isWhatsappInstalled) "1" else "0")
        LogHelper.d("FirebaseLog", "event:click params: $bundle", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("click", bundle)
        val wordId = StringIds.word_flash_share_copied_text
        try {
            val toast = Toast(AppContext.getContext())
            val tipsView: View =
                LayoutInflater.from(AppContext.getContext()).inflate(R.layout.view_toast_custom, null)
            val tipsValue: TextView = tipsView.findViewById(R.id.tv_common_custom)!!
            toast.view = tipsView
            toast.setGravity(Gravity.CENTER, 0, 0)
            tipsValue.setText(wordId)
            toast.duration = Toast.LENGTH_LONG
            toast.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // The toast and the refresh flag happen right away. The share and the clipboard write run
        // one second later on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            delay(1 * 1000)
            val shareHelper = ShareHelper()
            val shareContent = owner.flashPayDialog.buildShareText()
            if (shareHelper.isAppInstalled("com.whatsapp")) {
                MutableLiveData<Any>()
                val intent = Intent("android.intent.action.SEND")
                intent.setPackage("com.whatsapp")
                intent.type = "text/plain"
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context rather than an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The WhatsApp text gets a leading space, while the chooser text is sent
                // unchanged.
                intent.putExtra("android.intent.extra.TEXT", " $shareContent")
                AppContext.getContext().startActivity(intent)
                shareHelper.onShareStarted()
            } else {
                MutableLiveData<Any>()
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                intent.putExtra("android.intent.extra.TEXT", shareContent)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.type = "text/plain"
                val chooser = Intent.createChooser(intent, "\u5206\u4eab\u5230")
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppContext.getContext().startActivity(chooser)
                shareHelper.onShareStarted()
            }
            // The clipboard is written only after the share activity is launched, so it is filled
            // about a second after the "copied" toast. The share text is fetched again here.
            val copipValue = AppContext.getContext().getSystemService("clipboard") as ClipboardManager?
            val data = ClipData.newPlainText("Label", owner.flashPayDialog.buildShareText())
            copipValue?.setPrimaryClip(data)
        }
        // This runs synchronously, before the delayed share coroutine starts its work.
        owner.flashPayDialog.shouldRefresh = true
    }
}
