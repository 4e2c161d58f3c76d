/*
 * Binds the nearby-visibility switch to its preference, which defaults to on, and sends changes to
 * PrivacySettingToggleListener. The block-list row opens BlackListActivity.
 */
package com.zenrodor.colombo.setting

import android.os.Bundle
import android.view.View
import prefs.user.UserPreferences
import app.ui2.BaseActivity
import app.blocklist.PrivacySettingToggleListener
import e.n.b.s.settings.SettingsViewModel
import kotlinx.android.synthetic.main.activity_setting_privacy.*
import sg.olaa.chat.R

class PrivacySettingActivity : BaseActivity() {
    lateinit var viewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_privacy)
        viewModel = SettingsViewModel()

        // The value is restored before the listener is attached, so opening the screen does not
        // report a change.
        nearbySwitch.isChecked = UserPreferences.getUserBoolean("nearbyVisibility",true)
        nearbySwitch.setOnCheckedChangeListener(PrivacySettingToggleListener(this))
        setTitle(R.string.word_privacy)
    }

    fun onClick(v: View) {
        // Only the blockList id has an action; clicks from any other view fall through with no
        // effect.
        when (v.id) {
            R.id.blockList -> {
                BlackListActivity.launch(this)
                return
            }
        }
    }
}
