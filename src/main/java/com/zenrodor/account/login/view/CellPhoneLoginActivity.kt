/*
 * Hosts the phone-number entry screen. On first creation it puts a new InputPhoneNumberFragment
 * into the content container with slide animations and logs a pv_phone page view carrying the
 * device id. After recreation it takes the same fragment back from the saved state instead.
 * onCreate and onSaveInstanceState share the fragment reference and the fragmentTag key. A two-dot
 * circle indicator starts on the first dot, and setIndicatorPage lets callers move it.
 */
package com.zenrodor.account.login.view

import android.os.Bundle
import core.framework.util.DeviceIdProvider
import app.module.account.R
import account.login.country.InputPhoneNumberFragment
import app.analytics.AnalyticsTracker
import app.ui2.BaseActivity
import common.util.DisplayUtils
import com.galravan.mdlog.MDLog
import com.zenrodor.framework.ui.circleindicator.CircleIndicator

class CellPhoneLoginActivity : BaseActivity() {
    private var inputFragment: InputPhoneNumberFragment? = null
    private var circleIndicator: CircleIndicator? = null

    /**
     * Key used both to store and to restore the fragment in the saved Bundle; changing it on only
     * one side would lose the fragment reference after recreation.
     */
    val fragmentTag = "inputPhoneNumberFragment"

    fun setIndicatorPage(index: Int) {
        circleIndicator?.currentItem = index
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cellphone_login)
        circleIndicator = findViewById(R.id.circle_indicator)
        circleIndicator?.count = 2
        // Index 0 selects the first of the two dots set just above.
        setIndicatorPage(0)

        if (savedInstanceState != null) {
            // Restore the fragment saved in onSaveInstanceState
            inputFragment = supportFragmentManager.getFragment(savedInstanceState, fragmentTag) as InputPhoneNumberFragment?
        } else {
            inputFragment = InputPhoneNumberFragment.newInstance()
            run {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                // The four animations are enter, exit, pop-enter and pop-exit; the last two run
                // when back navigation reverses this transaction.
                fragmentTransaction.setCustomAnimations(R.anim.anim_translate_in,
                    R.anim.anim_translate_out, R.anim.anim_translate_re_in, R.anim.anim_translate_re_out)
                fragmentTransaction.replace(R.id.layout_content, inputFragment!!)
                fragmentTransaction.commit()
                val params = Bundle()
                params.putString("device_code", DeviceIdProvider.getDeviceId())
                MDLog.e("FirebaseLog", "event:pv_phone params: $params", null)
                AnalyticsTracker.firebaseAnalytics?.logEvent("pv_phone", params)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (inputFragment != null) {
            supportFragmentManager.putFragment(outState, fragmentTag, inputFragment!!)
        }
        super.onSaveInstanceState(outState)
    }

    override fun updateStatusBar() {
        DisplayUtils.setTranslucentStatus(window)
    }
}
