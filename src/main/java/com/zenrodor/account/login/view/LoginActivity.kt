/*
 * Shows the login screen by placing a new LoginFragment in the container on first creation only,
 * leaving later restores to the fragment manager. It reports the login page view both to Firebase
 * and through the activity-scoped EventReportAction view model.
 */
package com.zenrodor.account.login.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.module.account.R
import account.login.country.LoginFragment
import app.analytics.AnalyticsTracker
import app.analytics.EventReportAction
import app.ui2.BaseActivity
import com.galravan.mdlog.MDLog

class LoginActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)
        if (savedInstanceState == null) {
            // commitAllowingStateLoss still commits if state was already saved, and the
            // transaction may then be missing after a restore.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, LoginFragment.newInstance())
                .commitAllowingStateLoss()
        }
        // This is inside the null check, so both page-view events fire only on first creation,
        // not after rotation.
        if (savedInstanceState == null) {
            val params = Bundle()
            // The message says null because params is an empty Bundle.
            MDLog.e("FirebaseLog", "event:pv_login params: null", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("pv_login", params)
            ViewModelProviders.of(this).get(EventReportAction::class.java).report("LOGIN_PV", null)
        }
    }
}
