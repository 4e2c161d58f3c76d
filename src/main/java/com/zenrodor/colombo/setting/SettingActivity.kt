/*
 * Settings screen. onCreate creates a SettingsViewModel with its constructor, not through
 * ViewUtils, so each onCreate gets a new instance. It observes the view model's user setting and
 * loading state before calling loadUserSetting, and wires the account row in code. onClick(View)
 * routes the other rows by view id: most open a sub-screen, cleanup calls release on the view
 * model, sign-out shows a confirmation dialog, and help opens the help centre in a web view.
 */
package com.zenrodor.colombo.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.blocklist.IntegerObserver
import app.blocklist.OpenMyAccountAction
import app.blocklist.TrackingCallback
import app.blocklist.UserSettingObserver
import e.n.b.s.settings.SettingsViewModel
import e.n.c.network.GraphqlResponseParser
import app.ui.dialog.CommonDialog
import app.ui2.BaseActivity
import common.util.DisplayUtils
import com.zenrodor.framework.domain.UserSetting
import com.zenrodor.framework.webview.BaseWebviewActivity
import sg.olaa.chat.R
import unnamed.ViewUtils

/**
 * 设置Activity
 */
class SettingActivity : BaseActivity() {
    /**
     * Assigned at the start of onCreate; the cleanup branch of onClick reads it, so it must not
     * run before onCreate.
     */
    lateinit var userSettingViewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        userSettingViewModel = SettingsViewModel()

        setTitle(R.string.word_setting)
        AnalyticsTracker.logPageView("profile.setting")

        // Both observers are attached before loadUserSetting, so they receive its result.
        userSettingViewModel.userSetting.observe(this, UserSettingObserver(this))

        userSettingViewModel.loadingState.observe(this, IntegerObserver)

        userSettingViewModel.loadUserSetting()

        // Only my_account is wired here. onClick(View) is public with a single View parameter,
        // which is the signature a layout's android:onClick attribute calls.
        ViewUtils.onClick(findViewById(R.id.my_account), OpenMyAccountAction(this))
    }

    fun onUserSettingLoaded(userSetting: UserSetting?) {

    }


    fun onClick(v: View) {
        when (v.id) {
            R.id.play_switch -> {
                startActivity(Intent(this, PlaySettingActivity::class.java))
            }
            R.id.notification -> {
                startActivity(Intent(this, NotificationSettingActivity::class.java))
            }
            R.id.privacy -> {
                startActivity(Intent(this, PrivacySettingActivity::class.java))
            }
            R.id.aboutUs -> {
                startActivity(Intent(this, AboutUsActivity::class.java))
            }
            R.id.cleanup -> {
                // Cleanup only calls release on the view model; the screen stays open.
                userSettingViewModel.release()
            }
            R.id.signout -> {
                // Logout needs confirmation: the confirm button runs TrackingCallback, cancel only
                // dismisses, and both outside-touch flags are false so a tap outside the dialog
                // does not close it.
                CommonDialog.newInstance().apply {
                    titleText = DisplayUtils.getString(R.string.app_logout_dialog_title)
                    contentText = DisplayUtils.getString(R.string.app_logout_dialog_desc)
                    cancelText = DisplayUtils.getString(R.string.word_cancel)
                    confirmText = DisplayUtils.getString(R.string.word_sure)
                    confirmListener = TrackingCallback()
                    cancelOnTouchOutsideFlag = false
                    cancelOnTouchOutside = false
                }.show(supportFragmentManager,"")
            }
            R.id.language -> {
                startActivity(Intent(this, LanguageSettingActivity::class.java))
            }
            R.id.help -> {
                // Opens the help centre only when a user id exists; with no id the tap does
                // nothing. The address is the GraphqlResponseParser.baseUrl base plus
                // /user/helpCenter.
                if (AccountManager.getInstance().userId != null) {
                    BaseWebviewActivity.startWebview(
                        this,
                        "${GraphqlResponseParser.baseUrl}/user/helpCenter",
                        DisplayUtils.getString(R.string.word_help_centre)
                    )
                }
            }
            R.id.olaavip -> {
                // VIP row opens the pay list through its settings entry point.
                PayListActivity.startFromSettings(this)
            }
        }
    }

}
