/*
 * Hosts a TopicSquareFragment in topic_all and logs a topic.square page view; launch starts it
 * with no extras. onSaveInstanceState removes the saved support-fragment state, so a recreated
 * activity has only the fragment that onCreate adds.
 */
package com.zenrodor.colombo.topic.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.topic.ui.TopicSquareFragment
import app.ui2.BaseActivity
import com.galravan.mdlog.MDLog
import common.util.DisplayUtils
import sg.olaa.chat.R

class TopicAllListActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    TopicAllListActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_all)
        title = DisplayUtils.getString(R.string.topic_all_list)
        val mTopicSquareFragment = TopicSquareFragment.newInstance()
        // The fragment gets an empty arguments bundle, not null.
        mTopicSquareFragment.arguments = Bundle()
        supportFragmentManager.beginTransaction().apply {
            add(R.id.topic_all, mTopicSquareFragment, "")
        }.commit()

        val bundle = Bundle()
        bundle.putString("page", "topic.square")
        MDLog.e("FirebaseLog", "event:pv" + " params: " + bundle, null)
        AnalyticsTracker.analytics?.logEvent("pv", bundle)

    }

    override fun hasNavigationIcon(): Boolean {
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is the key under which FragmentActivity saves its fragments. Without it, a restored
        // activity would get the old fragment back and onCreate would add a second one to
        // topic_all.
        outState.remove("android:support:fragments")
    }

}
