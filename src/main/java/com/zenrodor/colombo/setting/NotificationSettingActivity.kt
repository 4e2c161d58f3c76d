/*
 * Binds three push-notification switches to their user preferences. Each switch starts on when its
 * preference is unset. Each one shares a NotificationSwitchListener that tells them apart by index
 * 0, 1 or 2.
 */
package com.zenrodor.colombo.setting

import android.os.Bundle
import prefs.user.UserPreferences
import app.ui2.BaseActivity
import e.n.b.s.settings.SettingsViewModel
import kotlinx.android.synthetic.main.activity_setting_notification.*
import sg.olaa.chat.R
import unnamed.NotificationSwitchListener

class NotificationSettingActivity : BaseActivity() {
    lateinit var viewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = SettingsViewModel()
        setContentView(R.layout.activity_setting_notification)

        // The checked state is set before the listener is attached, so restoring the saved value
        // does not fire the listener.
        messageSwitch.isChecked = UserPreferences.getUserBoolean("messagePushEnabled", true)
        messageSwitch.setOnCheckedChangeListener(NotificationSwitchListener(0, this))

        sayhiSwitch.isChecked = UserPreferences.getUserBoolean("greetingPushEnabled", true)
        sayhiSwitch.setOnCheckedChangeListener(NotificationSwitchListener(1, this))

        systemSwitch.isChecked = UserPreferences.getUserBoolean("systemPushEnabled", true)
        systemSwitch.setOnCheckedChangeListener(NotificationSwitchListener(2, this))
        setTitle(R.string.word_notification)
    }
}
