/*
 * Hosts only an alert dialog. onCreate shows it at once, and its single OK button logs the account
 * out through AccountManager and then finishes the activity; start launches it from a given
 * context.
 */
package com.zenrodor.colombo.common.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.account.AccountManager
import sg.olaa.chat.R

/** Tells the user the login expired; confirming signs out and opens the login page. */
class TokenExpiredDialogActivity : AppCompatActivity() {

    /**
     * setCancelable(false) keeps back presses and outside taps from closing the dialog, so OK is
     * the only way out.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this)
            .setMessage(R.string.dialog_token_expired)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                AccountManager.getInstance().onLogout(true)
                finish()
            }
            .show()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TokenExpiredDialogActivity::class.java))
        }
    }
}
