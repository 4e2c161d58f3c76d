/*
 * Lists feed notifications by placing an EngagementListFragment in the notify container under the
 * feed_notify title. Like MyFeedActivity, it removes saved fragment state so that recreation adds
 * a fresh fragment in onCreate, and openNotifications starts it with no extras.
 */
package com.zenrodor.colombo.feed.view.Activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import app.engagement.list.EngagementListFragment
import app.ui2.BaseActivity

import sg.olaa.chat.R

class NotificationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_list)
        title = getString(R.string.feed_notify)

        val fragment = EngagementListFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.notify_fragment_container, fragment, "")
        // Does not throw after state is saved, at the cost of possibly losing the transaction.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 由于 Fragment 的所有状态（active 和 back stack 中的 fragment）都会被保存，如果不做任何处理，清除 AppCompatActivity 的 onSaveInstanceState() 方法所保存的状态，
     * 将在 activity 恢复时重现所有的 fragment，帮助 fragment 管理器重新构造目标、Fragment 以及其他的 fragment。
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps a restored activity from bringing back the old fragment alongside the one added in
        // onCreate.
        outState.remove("android:support:fragments")
    }

    override fun hasNavigationIcon(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun openNotifications(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, NotificationActivity::class.java))
        }
    }
}
