/*
 * Offers three mutually exclusive video-play options stored under key_play_setting as 0, 1 or 2.
 * onCreate selects the saved option, and onClick selects the tapped one, clears the other two and
 * saves its value. FeedVideoHelper is then told to reset.
 */
package com.zenrodor.colombo.setting

import android.os.Bundle
import android.view.View
import prefs.user.UserPreferences
import app.ui2.BaseActivity
import app.feed.action.FeedVideoHelper
import common.ui.UIUtils
import kotlinx.android.synthetic.main.activity_play_setting.*
import sg.olaa.chat.R

class PlaySettingActivity : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_setting)
        setTitle(UIUtils.getString(R.string.setting_video_play))

        iv_wifi.setOnClickListener(this)
        iv_wifi_network.setOnClickListener(this)
        iv_close.setOnClickListener(this)
        var playSetting = UserPreferences.getUserInt("key_play_setting", 0)
        // An unknown stored value shows the first option as selected but is not written back, so
        // the preference keeps that value until the user taps an option.
        when (playSetting) {
            0 -> iv_wifi.isSelected = true
            1 -> iv_wifi_network.isSelected = true
            2 -> iv_close.isSelected = true
            else -> iv_wifi.isSelected = true
        }
    }

    override fun onClick(v: View?) {
        // Re-tapping the selected option returns early, so neither the preference nor
        // FeedVideoHelper is touched.
        if (v?.isSelected == true) return
        when (v?.id) {
            R.id.iv_wifi -> {
                iv_wifi.isSelected = true
                iv_wifi_network.isSelected = false
                iv_close.isSelected = false
                UserPreferences.putUserInt("key_play_setting", 0)
            }
            R.id.iv_wifi_network -> {
                iv_wifi.isSelected = false
                iv_wifi_network.isSelected = true
                iv_close.isSelected = false
                UserPreferences.putUserInt("key_play_setting", 1)
            }
            R.id.iv_close -> {
                iv_wifi.isSelected = false
                iv_wifi_network.isSelected = false
                iv_close.isSelected = true
                UserPreferences.putUserInt("key_play_setting", 2)
            }
        }
        // Runs after any unselected view is clicked, even one whose id matches no branch.
        FeedVideoHelper.resetPlaySetting()
    }
}
