/*
 * Hosts a single UserFragment that shows a user's profile, passing the "uid" and "from" intent
 * extras to it as its "id" and "from" arguments. The companion's start and launch share one path,
 * which refuses to open the screen without network access. getLazyFragment hands the same fragment
 * to the base activity.
 */
package com.zenrodor.colombo.user.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import core.framework.util.NetworkUtil
import base.util.ToastUtils
import app.debug.actions.DebugFlags
import app.ui2.BaseActivity
import app.ui2.BaseLazyFragment
import app.profile.birthday.UserFragment
import com.zenrodor.framework.util.setStatusBar
import sg.olaa.chat.R

class UserProfileActivity : BaseActivity() {
    private lateinit var userFragment: UserFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unless debug logging is on, FLAG_SECURE blocks screenshots and screen recording of the
        // profile.
        if (!DebugFlags.loggingEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        setContentView(R.layout.activity_userprofile)

        val arguments = Bundle()
        arguments.putString("id", intent.getStringExtra("uid"))
        arguments.putString("from", intent.getStringExtra("from"))
        val fragment =
            Fragment.instantiate(this, UserFragment::class.java.name, arguments) as UserFragment
        userFragment = fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, userFragment, null)
        // commitNow runs the transaction synchronously, so the fragment is attached before
        // onCreate returns.
        transaction.commitNow()
    }

    /**
     * Valid only after onCreate has set userFragment; earlier access throws because the field is
     * lateinit.
     */
    override fun getLazyFragment(): BaseLazyFragment? {
        return userFragment
    }

    override fun updateStatusBar() {
        window.setStatusBar()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
    }

    companion object {
        private const val DEFAULT_FROM = "page"

        /** Callers reach launch as launcher.launch or start. */
        val launcher: Companion get() = this

        /**
         * Same as launch, with the same "page" default for from.
         */
        fun start(context: Context, userId: String, from: String = DEFAULT_FROM) = launch(context, userId, from)

        fun launch(context: Context, userId: String, from: String = DEFAULT_FROM) {
            // With no network, a toast is shown and no activity is started.
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtils.show(R.string.tip_neterror, false)
                return
            }
            val intent = Intent(context, UserProfileActivity::class.java)
            intent.putExtra("uid", userId)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }
}
