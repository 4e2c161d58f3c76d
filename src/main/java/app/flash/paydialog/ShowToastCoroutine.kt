/*
 * Shows a centered long toast with the share-opportunities message, then after one second
 * dismisses the FlashPayDialog and sets purchaseState to 1; being suspend, it must run in a
 * coroutine.
 */
package app.flash.paydialog

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.res.StringIds
import kotlinx.coroutines.delay
import lib.common.R
import app.context.AppContextHolder

suspend fun FlashPayDialog.showToastCoroutine() {
    val userMessageRes = StringIds.flash_share_opportunities_1

    // Toast failures are printed and swallowed, so the dismissal and state change below still run.
    try {
        val toast = Toast(AppContextHolder.context)
        val toastView =
            LayoutInflater.from(AppContextHolder.context).inflate(
                R.layout.view_toast_custom,
                null
            )
        val toastMessage = toastView.findViewById<TextView>(R.id.tv_common_custom)
        toast.view = toastView
        toast.setGravity(Gravity.CENTER, 0, 0)
        toastMessage!!.setText(userMessageRes)
        toast.duration = Toast.LENGTH_LONG
        toast.show()
    } catch (e: Throwable) {
        e.printStackTrace()
    }

    // Close dialog after 1s
    delay(1000L)
    dismissSafely()
    purchaseState.value = 1
}
