/*
 * Hosts the block list: launch opens this activity, onCreate places a new BlackListFragment in its
 * container, and the saved fragment state is removed from the bundle on save.
 */
package com.zenrodor.colombo.setting

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentActivity

import app.ui2.BaseActivity
import app.blocklist.BlackListFragment

import sg.olaa.chat.R

class BlackListActivity : BaseActivity() {

    companion object {

        fun launch(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, BlackListActivity::class.java))
        }
    }

    override fun hasNavigationIcon(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_black_list)
        setTitle(getString(R.string.blackList))
        val fragment = BlackListFragment.newInstance()
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss commits even after state has been saved, though that change can
        // be lost on restore.
        ft.replace(R.id.black_fragment_container, fragment, "")
        ft.commitAllowingStateLoss()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keep the fragment state out of the saved bundle.
        outState.remove("android:support:fragments")
    }
}
