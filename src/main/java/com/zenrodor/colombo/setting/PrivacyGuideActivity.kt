/*
 * Shows the privacy guide text with chosen words enlarged and bolded, plus a switch for nearby
 * visibility. The switch starts from the nearbyVisibility preference, defaulting to on. Two
 * observers watch the SettingsViewModel's userSetting and settingOpt. Toggling the switch and
 * tapping privacyGuideOpt are both handled by listeners that receive this activity.
 * syncNearbySwitch is public so the switch can be re-read from the preference after it changes.
 */
package com.zenrodor.colombo.setting

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import prefs.user.UserPreferences
import app.ui2.BaseActivity
import common.util.DisplayUtils
import app.blocklist.PrivacyGuideCloseListener
import app.blocklist.PrivacyGuideObserver
import app.blocklist.PrivacyGuideToggleListener
import app.blocklist.SettingOptObserver
import e.n.b.s.settings.SettingsViewModel
import kotlinx.android.synthetic.main.activity_guide_privacy.*
import sg.olaa.chat.R
import java.util.regex.Pattern

class PrivacyGuideActivity : BaseActivity() {

    lateinit var viewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_privacy)
        viewModel = SettingsViewModel()
        val guideContent = getString(R.string.privacy_guide_content)

        // Enlarge and bold every occurrence of the highlighted words
        val highlightWords = arrayOf("500")
        val highlighted = SpannableString(guideContent)
        // Each word is compiled as a regular expression, so characters with regex meaning are
        // treated as pattern syntax rather than literal text.
        for (word in highlightWords) {
            if (!TextUtils.isEmpty(word)) {
                try {
                    val matcher = Pattern.compile(word).matcher(guideContent)
                    while (matcher.find()) {
                        // Every match gets its own 1.8x size span and bold span; with
                        // INCLUSIVE_INCLUSIVE, text later inserted at either edge of a match takes
                        // the same style.
                        highlighted.setSpan(RelativeSizeSpan(1.8f), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        highlighted.setSpan(StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                } catch (e: Exception) {
                    // a word that is not a valid pattern is left unstyled
                }
            }
        }
        privacyGuideContent.text = highlighted

        viewModel.userSetting.observe(this, PrivacyGuideObserver(this))
        viewModel.settingOpt.observe(this, SettingOptObserver)

        // The switch is set from the preference before its listener is attached, so the initial
        // value does not trigger a toggle.
        syncNearbySwitch()
        privacyGuideSwitch.setOnCheckedChangeListener(PrivacyGuideToggleListener(this))
        privacyGuideOpt.setOnClickListener(PrivacyGuideCloseListener(this))
    }

    fun syncNearbySwitch() {
        privacyGuideSwitch.isChecked = UserPreferences.getUserBoolean("nearbyVisibility", true)
    }

    /**
     * Replaces the base status bar handling with a translucent status bar for this screen.
     */
    override fun updateStatusBar() {
        DisplayUtils.setTranslucentStatus(window)
    }
}
