/*
 * Shows the signed-in user's own moments by placing a UserFeedFragment in the notify container,
 * and builds its toolbar by hand with a navigation button and a transparent background. Fragment
 * state is dropped on save, so every creation, including recreation, adds a fresh fragment from
 * onCreate. openMyFeed starts it with no extras.
 */
package com.zenrodor.colombo.feed.view.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import androidx.fragment.app.FragmentActivity

import com.zenrodor.framework.ui.toolbar.CompatAppbarLayout

import app.account.AccountManager
import app.engagement.list.UserFeedFragment
import app.ui2.BaseActivity
import app.ui2.ToolbarNavClickListener
import app.framework.core.view.toolbar.ToolbarHolder

import sg.olaa.chat.R

class MyFeedActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_feed_list)

        // A null user id becomes an empty string passed to the fragment.
        val uid = AccountManager.getInstance().userId ?: ""
        val fragment = UserFeedFragment.newInstance(uid)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.notify_fragment_container, fragment, "")
        // Does not throw if state was already saved, though the transaction can then be lost.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 由于 Fragment 的所有状态（active 和 back stack 中的 fragment）都会被保存，如果不做任何处理，清除 AppCompatActivity 的 onSaveInstanceState() 方法所保存的状态，
     * 将在 activity 恢复时重现所有的 fragment，帮助 fragment 管理器重新构造目标、Fragment 以及其他的 fragment。
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With the saved fragments removed, a restore does not bring back the old fragment, so the
        // one placed in onCreate is the only copy.
        outState.remove("android:support:fragments")
    }

    override fun hasNavigationIcon(): Boolean {
        return true
    }

    /**
     * Menu item clicks go to this activity and navigation clicks go to ToolbarNavClickListener;
     * the shadow is turned on only for a CompatAppbarLayout.
     */
    override fun setupToolbar() {
        val listener = ToolbarNavClickListener(this)
        val holder = ToolbarHolder()
        var mAppbarView = findViewById<View>(R.id.appbar_id)
        var mToolBar = findViewById<View>(R.id.toolbar_id)
        if (mToolBar != null) {
            holder.toolbar = (mToolBar as Toolbar).apply {
                setOnMenuItemClickListener(this@MyFeedActivity)
                setNavigationOnClickListener(listener)
            }

            if ((mAppbarView != null) && (mAppbarView is CompatAppbarLayout)) {
                (mAppbarView as CompatAppbarLayout).setShowShadow(true)
            }
        }

        if (mAppbarView != null) {
            holder.appbar = mAppbarView
        }

        toolbarHolder = holder

        toolbar = toolbarHolder?.toolbar
        // hasNavigationIcon always returns true here, so the icon is kept.
        if (!hasNavigationIcon() && toolbar != null) {
            toolbarHolder?.toolbar?.navigationIcon = null
        }
        // Color 0 makes the toolbar view fully transparent.
        toolbarView?.setBackgroundColor(0)

    }

    companion object {
        @JvmStatic
        fun openMyFeed(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, MyFeedActivity::class.java))
        }
    }
}
