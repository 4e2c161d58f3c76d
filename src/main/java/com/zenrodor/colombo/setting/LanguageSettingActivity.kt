/*
 * Lets the user pick one of five app languages and restarts the app in that language. onCreate
 * marks the current language's option as selected and logs a page-view event. Tapping an
 * unselected option opens a confirm dialog that is handed the tapped view. changeLanguageForView
 * maps a view to its locale and calls updateAppLocale. That method logs the change, applies the
 * locale to the app's resources, saves it, clears cached config, refreshes commodities and
 * relaunches WelcomeActivity in a fresh task.
 */
package com.zenrodor.colombo.setting

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import app.res.PayManager
import app.analytics.AnalyticsTracker
import language.LanguageSpUtils
import language.saveAppLanguage
import app.ui2.BaseActivity
import app.ui.dialog.CommonDialog
import app.graphql.ConfigViewModel
import app.blocklist.DeselectViewRunnable
import app.blocklist.LanguageSwitchRunnable
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.WelcomeActivity
import common.ui.UIUtils
import kotlinx.android.synthetic.main.activity_language_setting.*
import sg.olaa.chat.R
import java.util.Locale

class LanguageSettingActivity : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_setting)
        setTitle(R.string.word_language)

        en.setOnClickListener(this)
        th.setOnClickListener(this)
        inL.setOnClickListener(this)
        vietnam.setOnClickListener(this)
        mala.setOnClickListener(this)

        // A stored language wins only when it is non-null and non-empty; otherwise the device's
        // language is used, so an empty stored value with a Thai device selects th.
        val from = LanguageSpUtils.instance.getLanguage().takeUnless { it.isNullOrEmpty() }
                ?: Locale.getDefault().language

        // Only vi, th, ms and in have their own option; every other code, including en, lands on
        // en.
        when (from) {
            "vi" -> vietnam.isSelected = true
            "th" -> th.isSelected = true
            "ms" -> mala.isSelected = true
            "in" -> inL.isSelected = true
            else -> en.isSelected = true
        }
        val languageBundle = Bundle()
        languageBundle.putString("page", "setting.language")
        MDLog.e("FirebaseLog", "event:pv params: $languageBundle", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("pv", languageBundle)

    }

    override fun onClick(v: View?) {
        // Tapping the option that is already selected does nothing, so no dialog appears for the
        // current language.
        if (v?.isSelected == true) return
        val dialog = CommonDialog.newInstance().apply {
            titleText = UIUtils.getString(R.string.word_tip)
            contentText = UIUtils.getString(R.string.app_language_changed_tip)
            cancelText = UIUtils.getString(R.string.word_cancel)
            confirmText = UIUtils.getString(R.string.word_sure)
            confirmListener = LanguageSwitchRunnable(this@LanguageSettingActivity,v!!)
            cancelListener = DeselectViewRunnable(v)
            // With both flags off, the dialog closes only through its confirm or cancel button, so
            // one of the two listeners always gets the tapped view.
            cancelOnTouchOutsideFlag = false
            cancelable = false
        }
        dialog.show(supportFragmentManager, "")

    }

    /**
     * Each branch runs only when force is true, so force false does nothing, and a view that is
     * not one of the five options is ignored. Every call passes autoOrNot false, so the chosen
     * code is saved explicitly.
     */
    fun changeLanguageForView(view: View?, force: Boolean = true) {
        when (view) {
            en ->
                if (force)
                    updateAppLocale(Locale("en", "US"), false)

            th ->
                if (force)
                    updateAppLocale(Locale("th", "TH"), false)

            inL ->
                if (force)
                    updateAppLocale(Locale("in", "ID"), false)

            vietnam ->
                if (force)
                    updateAppLocale(Locale("vi", "VN"), false)

            mala ->
                if (force)
                    updateAppLocale(Locale("ms", "MY"), false)

        }
    }


    fun updateAppLocale(locale: Locale, autoOrNot: Boolean) {
        val languageBundle = Bundle()
        languageBundle.putString("page", "setting.language")
        languageBundle.putString("action", "language.change")
        // This is read before saveAppLanguage runs further down, so it records the language in
        // effect before the switch.
        languageBundle.putString("from_language", LanguageSpUtils.instance.getLanguage().takeUnless { it.isNullOrEmpty() }
                ?: Locale.getDefault().language)
        languageBundle.putString("to_language", locale.language
                ?: "")
        MDLog.e("FirebaseLog", "event:click params: $languageBundle", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("click", languageBundle)
        val TAG = "App_Language"
        MDLog.d(TAG, "updateAppLocale: ${locale.language}；isAuto: ${autoOrNot}", null)
        val context = applicationContext
        val resources = context.resources
        val dm = resources.displayMetrics
        val configuration = resources.configuration
        configuration.locale = locale
        // From API 24 on, the default LocaleList and the JVM default Locale are also replaced; on
        // older versions only configuration.locale is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            applicationContext.createConfigurationContext(configuration)
            Locale.setDefault(locale)
        }
        resources.updateConfiguration(configuration, dm)
        // When autoOrNot is true, an empty string is stored in place of the locale's language
        // code.
        if (autoOrNot) {
            saveAppLanguage("")
        } else
            saveAppLanguage(locale.language)
        //重置缓存
        ConfigViewModel().clearConfig()
        PayManager.refreshCommodities()
        val intentWelcome = Intent(this, WelcomeActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes every existing activity, so all screens are rebuilt
        // under the new locale starting from WelcomeActivity.
        intentWelcome.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intentWelcome)
    }


}
