/*
 * Hosts the onboarding nickname step. It shows an AddNicknameFragment in layout_content, keeps a
 * reference to it across recreation, logs onboarding page views and exposes updateProgress for the
 * progress bar. Back presses on that step clear the account token, and activity results are passed
 * on to every attached fragment.
 */
package com.zenrodor.colombo.user.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProviders
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.analytics.EventReportAction
import app.profile.birthday.AddNicknameFragment
import app.ui2.BaseActivity
import com.galravan.mdlog.MDLog
import sg.olaa.chat.R

class AddProfileActivity : BaseActivity() {
    private var progressBar: ProgressBar? = null
    private var profileFragment: AddNicknameFragment? = null
    private val fragmentSaveKey = "fragment_save_key"

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_add_profile)
        progressBar = findViewById(R.id.progressBar)
        // On recreation, the fragment manager has already restored the fragment. Only the
        // reference is fetched back, through the key written in onSaveInstanceState, so no second
        // copy is added.
        if (bundle != null) {
            profileFragment = supportFragmentManager.getFragment(bundle, fragmentSaveKey) as AddNicknameFragment?
        } else {
            profileFragment = AddNicknameFragment.newInstance().apply {
                arguments = Bundle()
            }
            supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.anim_translate_in, R.anim.anim_translate_out, R.anim.anim_translate_re_in, R.anim.anim_translate_re_out)
                    .replace(R.id.layout_content, profileFragment!!)
                    .commit()
            // The onboarding page view is reported only on a fresh start, not on recreation;
            // onResume logs its own event on every resume.
            ViewModelProviders.of(this).get(EventReportAction::class.java).report("ONBOARDING_PV", null)
        }
    }

    override fun onResume() {
        super.onResume()
        val name = "pv_onboarding"
        val params = Bundle()
        MDLog.e("FirebaseLog", "event:" + "pv_onboarding" + " params: " + null, null)
        if (AnalyticsTracker.analytics != null) {
            // The event is sent with an empty Bundle and is skipped when no analytics instance is
            // set.
            AnalyticsTracker.analytics!!.logEvent(name, params)
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.layout_content)
        // Backing out of the nickname step clears the token before back is
        // dispatched, which drops the unfinished sign-in.
        if (fragment != null && fragment is AddNicknameFragment) {
            AccountManager.getInstance().token = null
        }
        onBackPressedDispatcher.onBackPressed()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        if (profileFragment != null) {
            // Stores the fragment reference under fragmentSaveKey for the getFragment call in
            // onCreate.
            supportFragmentManager.putFragment(outState, fragmentSaveKey, profileFragment!!)
        }
        super.onSaveInstanceState(outState)
    }

    fun updateProgress(progress: Int) {
        // The animated setProgress overload exists from API 24 (N); older versions set the value
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar?.setProgress(progress, true)
        } else {
            progressBar?.progress = progress
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        if (fragments != null) {
            // Each non-null fragment gets the same request code, result and data, so each fragment
            // must ignore codes it did not start.
            for (fragment in fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }
}
