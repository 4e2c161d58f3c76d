/*
 * Shows the users who liked a feed moment. start packs the moment id, source, owner id and topic
 * into an intent, and onCreate reads them back. onCreate then logs a "pv" analytics event, built
 * from the cached moment when the cache has one, and adds a FeedLikesFragment that gets the id,
 * owner and topic as arguments. updateTitle lets callers append a like count to the screen title.
 */
package com.zenrodor.colombo.feed.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.galravan.mdlog.MDLog
import app.feed.upload.FeedAnalytics
import app.feed.model.FeedMoment
import app.feed.like2.FeedCache
import app.feed.image.FeedLikesFragment
import app.analytics.AnalyticsTracker
import app.ui2.BaseActivity
import sg.olaa.chat.R

class FeedLikesActivity : BaseActivity() {
    private var feed: FeedMoment? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_like)
        title = getString(R.string.feed_user_liked)
        // A missing id, owner or topic extra becomes "". The source extra is read without a
        // default and stays nullable.
        val feedId: String = intent.getStringExtra(KEY_FEED_LIKE_ID) ?: ""
        val source = intent.getStringExtra(KEY_FEED_SOURCE)
        val ownerId: String = intent.getStringExtra(KEY_FEED_OWNER_ID) ?: ""
        val topic: String = intent.getStringExtra(KEY_FEED_TOPIC) ?: ""

        // This is null when the cache holds no moment for the id, including an empty id. The event
        // then carries only the "page" attribute.
        feed = FeedCache.getFeed(feedId)
        val params: Bundle = Bundle()
        params.putString("page", "moments.like")
        if (feed != null) {
            FeedAnalytics.putFeedAttributes(feed!!, params)
        }
        MDLog.e("FirebaseLog", "event:pv params: $params", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("pv", params)

        val likesFragment = FeedLikesFragment.newInstance()
        val arguments: Bundle = Bundle()
        arguments.putString(KEY_FEED_LIKE_ID, feedId)
        arguments.putString(KEY_FEED_OWNER_ID, ownerId)
        arguments.putString(KEY_FEED_TOPIC, topic)
        likesFragment.arguments = arguments
        // onCreate adds a new fragment on every creation, recreation included.
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // The tag is an empty string, so the fragment cannot be told apart by tag from others
        // added the same way.
        transaction.add(R.id.feed_like_fragment_container, likesFragment, "")
        transaction.commit()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This drops the fragment state stored under that key, so that saved state is not handed
        // back when the activity is recreated.
        outState.remove("android:support:fragments")
    }

    public override fun hasNavigationIcon(): Boolean {
        return true
    }

    /**
     * For example, a totalCount of 12 gives the feed_user_liked text followed by " 12".
     */
    fun updateTitle(totalCount: Int) {
        setTitle(getString(R.string.feed_user_liked) + " " + totalCount)
    }

    companion object {
        private const val KEY_FEED_LIKE_ID: String = "key_feed_like_id"
        private const val KEY_FEED_SOURCE: String = "key_feed_source"
        private const val KEY_FEED_OWNER_ID: String = "key_feed_ower_id"
        private const val KEY_FEED_TOPIC: String = "key_feed_topic"

        @JvmStatic
        fun start(
            activity: FragmentActivity,
            feedId: String,
            feedSource: String,
            feedOwnerId: String?,
            topic: String?
        ) {
            val intent: Intent = Intent(activity, FeedLikesActivity::class.java)
            intent.putExtra(KEY_FEED_LIKE_ID, feedId)
            intent.putExtra(KEY_FEED_SOURCE, feedSource)
            // A null owner or topic is sent as "", so onCreate always reads a string for both
            // keys.
            intent.putExtra(KEY_FEED_OWNER_ID, feedOwnerId ?: "")
            intent.putExtra(KEY_FEED_TOPIC, topic ?: "")
            activity.startActivity(intent)
        }
    }
}
