/*
 * Topic picker started for a result. launch passes the current topic id, and the activity lists
 * topics from TopicSelectViewModel, seeded with FeedPublishModel.getPublishTopics(), in a
 * FeedAdapter with two binders. The binders and listeners receive the activity and change the
 * selection through its setters. Both finish and onBackPressed put the selected name and id into a
 * RESULT_OK result, so leaving by either path returns the selection, even if it is unchanged.
 */
package com.zenrodor.colombo.topic.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.chat.item.EmptyStateModel
import app.context.AppContextHolder
import app.feed.upload.FeedPublishModel
import app.recycler.items.FeedAdapter
import app.topic.list.adapter.CancelTopicAdapter
import app.topic.list.adapter.CompositeTopicAdapter
import app.topic.select.Selectable
import app.topic.select2.TopicSelectViewModel
import app.topic.ui.RefreshStateObserver
import app.topic.ui.TopicListObserver
import app.topic.ui.TopicLoadMoreListener
import app.topic.ui.TopicSelectBinder
import app.topic.ui.TopicSelectHolderBinder
import app.ui.list.ExposureTracker
import app.ui2.BaseActivity
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.FeedPublishActivity
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import sg.olaa.chat.R
import unnamed.ViewUtils

class TopicSelectActivity : BaseActivity() {

    companion object {
        /**
         * The result comes back under FeedPublishActivity.getTopicTitleKey() and topicIdKey with
         * requestCode.
         */
        fun launch(ac: FragmentActivity, topicId: String, requestCode: Int) {
            val intent = Intent(ac, TopicSelectActivity::class.java)
            intent.putExtra("selectTopicId", topicId)
            ac.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Null until onCreate; every use goes through ?. so it is skipped while null.
     */
    private var topicViewModel: TopicSelectViewModel? = null
    /**
     * Created with the activity, so getAdapter works before onCreate.
     */
    private val adapter= FeedAdapter()
    /**
     * Stays null unless a setter sets it, so the result can carry a null title next to the id from
     * launch.
     */
    private var selectedTopicName: String? = null
    private var selectedTopic: Selectable? = null
    /**
     * The initial "" is overwritten in onCreate by the launch extra, which may be null.
     */
    private var selectedTopicId: String? = ""

    fun setSelectedTopic(selectedTopic: Selectable?) {
        this.selectedTopic = selectedTopic
    }

    fun setSelectedTopicId(topicId: String?) {
        this.selectedTopicId = topicId
    }

    fun setSelectedTopicName(name: String?) {
        this.selectedTopicName = name
    }

    fun getAdapter(): FeedAdapter = adapter

    fun getTopicViewModel(): TopicSelectViewModel? = topicViewModel

    fun getSelectedTopic(): Selectable? = selectedTopic

    fun getSelectedTopicId(): String? = selectedTopicId

    fun getSelectedTopicName(): String? = selectedTopicName

    /**
     * The result is built from the current fields when the activity finishes.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra(FeedPublishActivity.getTopicTitleKey(), selectedTopicName)
        intent.putExtra(FeedPublishActivity.getTopicIdKey(), selectedTopicId)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    /**
     * A back press returns the same RESULT_OK and selection as finish, so backing out does not
     * cancel.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(FeedPublishActivity.getTopicTitleKey(), selectedTopicName)
        intent.putExtra(FeedPublishActivity.getTopicIdKey(), selectedTopicId)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_select)
        setBlackCenterTitle(resources.getString(R.string.topic_select_ui_top_title))
        titleView.setTextTypeFace(2)
        selectedTopicId = intent.getStringExtra("selectTopicId")
        topicViewModel = ViewUtils.of(this).get(TopicSelectViewModel::class.java)
        // true marks a fresh load, and it is seeded with the topics FeedPublishModel holds for
        // publishing.
        topicViewModel?.loadTopics(true, FeedPublishModel.getPublishTopics())
        // One binder per holder type: composite topic rows and the cancel-topic row.
        adapter.register(TopicSelectBinder(this, CompositeTopicAdapter.CompositeTopicHolder::class.java))
        adapter.register(TopicSelectHolderBinder(this, CancelTopicAdapter.CancelTopicHolder::class.java))

        findViewById<LoadMoreRecyclerView>(R.id.topics_content_lrv)!!.adapter = adapter
        findViewById<LoadMoreRecyclerView>(R.id.topics_content_lrv)!!.layoutManager = LinearLayoutManager(this)

        val emptyModel = EmptyStateModel(AppContextHolder.context.getString(R.string.tip_page_empty)).apply {
            iconRes = R.drawable.ic_empty_view
        }
        // Replace the previous empty-state model with the new one
        val oldEmptyItem = adapter.emptyItem
        // Reference comparison: any earlier empty item is removed before the new one is set, so
        // only one remains.
        if (oldEmptyItem !== emptyModel) {
            if (oldEmptyItem != null) {
                adapter.removeModel(oldEmptyItem)
            }
            adapter.emptyItem = emptyModel
        }

        adapter.refresh()
        // Changes to the model list reach the adapter through TopicListObserver, which holds this
        // activity.
        topicViewModel?.models?.observe(this, TopicListObserver(this))
        findViewById<LoadMoreRecyclerView>(R.id.topics_content_lrv)?.run {
            // Next-page loads are triggered through TopicLoadMoreListener, which holds this
            // activity.
            setOnLoadMoreListener(TopicLoadMoreListener(this@TopicSelectActivity))
        }
        val bundle = Bundle()
        bundle.putString("page", "topic.select")
        MDLog.e("FirebaseLog", "event:pv" + " params: " + bundle, null)
        AnalyticsTracker.analytics?.logEvent("pv", bundle)
        // The exposure tracker is attached to the same list.
        ExposureTracker().attachTo(findViewById<LoadMoreRecyclerView>(R.id.topics_content_lrv)!!)
        // Page-state changes go to RefreshStateObserver. It is attached last, after the adapter,
        // the listeners and the exposure tracker are in place.
        topicViewModel?.pages?.observe(this, RefreshStateObserver(this))
    }
}
