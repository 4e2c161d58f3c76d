/*
 * Topic detail page. launch passes a topic id, a source and a uid as extras; onCreate and
 * onNewIntent read them, put a TopicFeedListFragment for that topic in feed_container, and point
 * the publish button at that fragment. The header (title, name, view count, cover and blurred
 * cover) is filled only when a TopicHolder arrives on the EventBus. The activity registers for
 * events in onCreate and unregisters in onDestroy. topicId and topicName can be read through
 * getters.
 */
package com.zenrodor.colombo.topic.view

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.analytics.AnalyticsTracker
import common.util.DisplayUtils
import app.engagement.list.TopicFeedListFragment
import app.topic.holder.TopicHolder
import app.topic.select.TopicViewsFormatter
import app.topic.ui.BackClickListener
import app.topic.ui.BlurredCoverTarget
import app.topic.ui.PublishClickListener
import app.topic.ui.TopicAppBarListener
import app.topic.ui.TopicFilterPredicate
import app.ui2.BaseActivity
import androidx.fragment.app.FragmentActivity
import com.galravan.mdlog.MDLog
import com.google.android.material.appbar.AppBarLayout
import com.zenrodor.colombo.chat.view.RoundCornerImageView
import com.zenrodor.colombo.feed.view.PublishFeedStateView
import com.zenrodor.view.OlaaTextView
import image.loader.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R

/**
 * 话题详情页
 */
class TopicDetailActivity : BaseActivity() {

    companion object {
        /**
         * from and uid default to empty strings; the reading side also turns a missing extra into
         * "".
         */
        fun launch(ac: FragmentActivity, topicId: String, from: String = "", uid: String = "") {
            val intent = Intent(ac, TopicDetailActivity::class.java)
            intent.putExtra("topicid_key", topicId)
            intent.putExtra("from", from)
            intent.putExtra("uid", uid)
            ac.startActivity(intent)
        }
    }

    /**
     * Null when the extra is missing; it is passed to TopicFeedListFragment.newInstance as it is.
     */
    private var topicId: String? = null
    /**
     * Stays "" until a TopicHolder with a topic arrives in topicResultEvent.
     */
    private var topicName: String = ""
    private var from: String = ""
    private var uid: String = ""

    fun getTopicId() : String? = topicId
    fun getTopicName() : String = topicName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_detail)
        topicId = intent.getStringExtra("topicid_key")
        from = intent.getStringExtra("from") ?: ""
        uid = intent.getStringExtra("uid") ?: ""
        findViewById<AppBarLayout>(R.id.topic_detail_abl)!!.addOnOffsetChangedListener(TopicAppBarListener(this))
        findViewById<RelativeLayout>(R.id.topic_detail_navigation_rl)?.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Adds the status-bar height to the navigation row's height, so the row extends
                // under the translucent status bar that updateStatusBar sets.
                height += DisplayUtils.getStatusBarHeight(this@TopicDetailActivity)
            }
        }
        // From here on, TopicHolder events are delivered to topicResultEvent on the main thread
        // until onDestroy unregisters.
        EventBus.getDefault().register(this)
        // Replaces the feed the fragment manager restores on a recreation, so one feed shows.
        val feedListFragment = TopicFeedListFragment.newInstance(topicId, from, uid)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.feed_container,feedListFragment, null)
        }.commitAllowingStateLoss()
        findViewById<ImageView>(R.id.backBtn_iv)!!.setOnClickListener(BackClickListener(this))
        findViewById<PublishFeedStateView>(R.id.feed_state_view)!!.danceBlock = TopicFilterPredicate
        findViewById<LinearLayout>(R.id.feed_push_btn)?.apply {
            // The publish listener is bound to this fragment instance, so onNewIntent has to
            // rebind it when the fragment is replaced.
            setOnClickListener(PublishClickListener(this@TopicDetailActivity, feedListFragment))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun updateStatusBar() {
        // Overrides the base behaviour so that the header can draw under the status bar.
        DisplayUtils.setTranslucentStatus(window)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent keeps the current topic and fragment.
        intent ?: return
        topicId = intent.getStringExtra("topicid_key")
        from = intent.getStringExtra("from") ?: ""
        uid = intent.getStringExtra("uid") ?: ""
        // The fragment for the new topic replaces the one in feed_container, and the publish
        // button publishes from it.
        val feedListFragment = TopicFeedListFragment.newInstance(topicId, from, uid)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.feed_container,feedListFragment, null)
        }.commitAllowingStateLoss()
        findViewById<LinearLayout>(R.id.feed_push_btn)?.setOnClickListener(PublishClickListener(this, feedListFragment))
    }

    /**
     * Runs on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun topicResultEvent(topic: TopicHolder?) {
        topic ?: return
        // An event with no topic changes nothing and logs no page view.
        topic.topic?.let {
            val bundle = Bundle()
            bundle.putString("page", "topic.detail")
            topic.topic?.let {
                bundle.putString("tpc_name", it.name)
            }
            MDLog.e("FirebaseLog", "event:pv" + " params: " + bundle, null)
            AnalyticsTracker.analytics?.logEvent("pv", bundle)

            // 构造数据
            findViewById<OlaaTextView>(R.id.topic_top_title_tv)?.apply {
                text = it.name
            }

            findViewById<OlaaTextView>(R.id.topic_name_tv)?.apply {
                text = it.name
            }

            findViewById<OlaaTextView>(R.id.topic_desc_tv)?.apply {
                // The description line shows the formatted view count, not a text description.
                text = TopicViewsFormatter.formatViewCount(it.viewCount)
            }
            // After this, getTopicName returns the name from the latest event.
            topicName = it.name
            // Only the first image's middleUrl is used. With no images or a null URL, the cover
            // views are left unchanged.
            it.images?.apply {
                firstOrNull()?.apply {
                    middleUrl?.apply {
                        // 加载话题原始图
                        ImageLoader.with(this@TopicDetailActivity).load(this)
                            .into(findViewById<RoundCornerImageView>(R.id.topic_cover_iv)!!)

                        // The same URL is loaded a second time into BlurredCoverTarget, which
                        // receives this activity.
                        ImageLoader.with(this@TopicDetailActivity).load(this)
                            .into(BlurredCoverTarget(this@TopicDetailActivity))
                    }

                }
            }

        }
    }
}
