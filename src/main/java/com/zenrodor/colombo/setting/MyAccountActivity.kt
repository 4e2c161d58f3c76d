/*
 * Shows the signed-in user's phone number and offers account deletion. updatePhoneNumber switches
 * the account row between two states. With no number, the row reads unverified, shows an arrow and
 * starts sign-in on click. With a number, the row is inert and the number is copied into the
 * cached user. When a result for requestCode comes back OK, the Firebase ID token is refreshed
 * through FirebaseTokenListener.
 */
package com.zenrodor.colombo.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.account.AccountManager
import app.ui2.BaseActivity
import app.blocklist.DeleteAccountLambda
import app.blocklist.FirebaseTokenListener
import app.blocklist.NoOpClickListener
import app.blocklist.SignInClickListener
import com.google.firebase.auth.FirebaseAuth
import sg.olaa.chat.R

class MyAccountActivity : BaseActivity() {

    private var phoneNumberView: TextView? = null
    /**
     * onActivityResult only acts on results that carry this code together with RESULT_OK.
     */
    val requestCode = 37824

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_account)
        setTitle(R.string.setting_my_account)
        phoneNumberView = findViewById(R.id.phone_num_tv) as TextView?
        findViewById<View>(R.id.deleteAccount)!!.setOnClickListener(DeleteAccountLambda(this))
        val user = AccountManager.getInstance().user
        // With no cached user, the phone row keeps its layout defaults and no click listener is
        // set on it.
        if (user != null) {
            updatePhoneNumber(user.phoneNumber)
        }
    }

    fun updatePhoneNumber(phoneNumber: String?) {
        // Null and empty are handled the same way, as an unverified number.
        if (phoneNumber.isNullOrEmpty()) {
            findViewById<View>(R.id.my_account)!!.setOnClickListener(SignInClickListener(this))
            phoneNumberView?.setText(getString(R.string.word_phone_num_unverified))
            findViewById<TextView>(R.id.my_account)!!.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getDrawable(R.drawable.icon_common_arrow_right), null)

        } else {
            findViewById<View>(R.id.my_account)!!.setOnClickListener(NoOpClickListener)
            findViewById<TextView>(R.id.my_account)!!.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

            phoneNumberView?.setText(phoneNumber)

            val user = AccountManager.getInstance().user
            if (user != null)
                user.phoneNumber = phoneNumber
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            val auth = FirebaseAuth.getInstance()
            val currentUser = auth.currentUser
            // getIdToken(true) forces a fresh token; if nobody is signed in, the chain stops at
            // the null check and no listener is added.
            currentUser?.getIdToken(true)?.addOnCompleteListener(FirebaseTokenListener(this))
        }
    }
}
