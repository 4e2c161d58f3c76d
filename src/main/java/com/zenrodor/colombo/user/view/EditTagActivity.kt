/*
 * Lets the user edit a list of profile tags. It starts from tags saved across recreation, or else
 * the passed user's interests, and returns the final list to the caller. Tags can be added from a
 * recommended chip group or from search results, and removed from the user's own chip group.
 * myTags is the single source for the myTags layout: every add or remove edits it, redraws the
 * whole layout from it and keeps the recommended chips' selection in step. Listener and observer
 * objects built with this activity call back into its public methods, and tagsChanged records any
 * edit so that Back asks before leaving.
 */
package com.zenrodor.colombo.user.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.util.ToastUtils
import com.galravan.mdlog.MDLog
import app.tag.edit.TagCell
import app.tag.edit.TitleCell
import com.zenrodor.colombo.user.utils.TooLongValidator
import app.profile.edit.TagSearchViewModel
import app.analytics.AnalyticsTracker
import app.ui2.BaseActivity
import com.zenrodor.framework.domain.OlaaTag
import com.zenrodor.framework.domain.User
import app.recycler.items.FeedAdapter
import com.zenrodor.framework.ui.FlowTagLayout
import app.ui.dialog.CommonDialog
import com.zenrodor.view.OlaaEditText
import com.zenrodor.view.OlaaTextView
import common.ui.UIUtils
import java.util.ArrayList
import java.util.HashSet
import sg.olaa.chat.R
import unnamed.EditTagListObserver
import app.profile.birthday.TagMenuClickListener
import app.profile.birthday.TagEditClickListener
import app.profile.birthday.TagLayoutListener
import app.profile.birthday.TagItemClickHandler
import app.profile.birthday.TagSelectHandler
import app.profile.birthday.EditTagTextWatcher
import app.profile.birthday.EditTagFinishListener
import app.profile.birthday.EditTagResetListener
import app.profile.birthday.FlowTagListener

class EditTagActivity : BaseActivity() {
    var inputText: String? = null
    /**
     * Read only by finishWithTags, which logs one analytics event per entry; nothing in this class
     * adds to it.
     */
    val addedTags = ArrayList<OlaaTag>()
    val recommendedTags = ArrayList<OlaaTag>()
    private val myTags = ArrayList<OlaaTag>()
    /**
     * Keyed by display name: removeTag drops a name here, and finishWithTags logs one extra event
     * while any remain.
     */
    val selectedTagNames = HashSet<String>()
    /**
     * Title row always placed first in the search results list; it is replaced whenever a
     * non-empty query arrives.
     */
    private var headerItem = TitleCell("")
    lateinit var viewModel: TagSearchViewModel
    private lateinit var adapter: FeedAdapter
    /**
     * Set by every addTag and removeTag call, even an add rejected by the limit, and read by
     * onBackPressed to decide whether to ask before leaving.
     */
    private var tagsChanged = false
    private var user: User? = null

    /** Tag of the pending search task, so that a newer input cancels it. */
    val tagCount = "EditTagSearch" + hashCode()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edittag)
        setTitle(R.string.edit_tag_page_title)
        viewModel = TagSearchViewModel()
        // Without a user there is nothing to edit, so the activity closes before any view is
        // wired; later methods such as showRecommendedTags rely on user being non-null.
        user = intent.getSerializableExtra("user") as User?
        if (user == null) {
            finish()
            return
        }

        addMenuItem(getString(R.string.word_save), -1, TagMenuClickListener(this))
        findViewById<OlaaTextView>(R.id.cancel)!!.setOnClickListener(TagEditClickListener(this))

        findViewById<FlowTagLayout>(R.id.myTags)!!.setOnTagClickListener(TagLayoutListener(this))

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = layoutManager
        // With no item animator, each refreshItems swaps the list without change animations.
        findViewById<RecyclerView>(R.id.recyclerView)!!.itemAnimator = null
        adapter = FeedAdapter()
        adapter.addItemClickHandler(
            TagItemClickHandler(
                this,
                TitleCell.TitleCellHolder::class.java
            )
        )
        adapter.addItemClickHandler(
            TagSelectHandler(
                this,
                TagCell.TagCellHolder::class.java
            )
        )
        findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter

        findViewById<OlaaEditText>(R.id.inputLabel)!!.addTextChangedListener(
            TooLongValidator(
                20, null
            )
        )
        findViewById<OlaaEditText>(R.id.inputLabel)!!.addTextChangedListener(EditTagTextWatcher(this))

        myTags.clear()
        findViewById<FlowTagLayout>(R.id.myTags)!!.setExpandMode(1)

        val savedTags = savedInstanceState?.getParcelableArrayList<OlaaTag>(EXTRA_MY_TAGS)
        // When savedTags is present, it alone decides emptiness, even if the user has interests.
        if ((savedTags ?: user!!.interests).isNullOrEmpty()) {
            findViewById<OlaaTextView>(R.id.myTagsNone)!!.visibility = View.VISIBLE
            findViewById<FlowTagLayout>(R.id.myTags)!!.visibility = View.GONE
        } else {
            // Tags saved before the activity was recreated take precedence over the user's
            // interests. When the list to show is empty, the "none" placeholder shows instead.
            if (savedTags != null) {
                myTags.addAll(savedTags)
            } else {
                myTags.addAll(user!!.interests!!)
            }
            findViewById<OlaaTextView>(R.id.myTagsNone)!!.visibility = View.GONE
            findViewById<FlowTagLayout>(R.id.myTags)!!.visibility = View.VISIBLE
            findViewById<FlowTagLayout>(R.id.myTags)!!.setTags(viewModel.toDisplayStrings(myTags))
        }

        // Both LiveData streams feed the same observer class, told apart by its first argument;
        // both are registered before loadInterests starts the load.
        viewModel.interestTags.observe(this, EditTagListObserver(0, this))
        viewModel.searchResults.observe(this, EditTagListObserver(1, this))

        viewModel.loadInterests()
    }

    /**
     * Stores a copy of the current list under EXTRA_MY_TAGS so that onCreate rebuilds the edited
     * list after recreation instead of falling back to the user's interests.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(EXTRA_MY_TAGS, ArrayList(myTags))
    }

    override fun onBackPressed() {
        // Any edit leads to a non-cancelable confirmation dialog that must be answered; without
        // edits Back behaves normally.
        if (tagsChanged) {
            val fragment = CommonDialog.newInstance()
            fragment.titleText = UIUtils.getString(R.string.word_tip)
            fragment.contentText = UIUtils.getString(R.string.tip_edit_exit)
            fragment.cancelText = UIUtils.getString(R.string.tip_upload_photo_back)
            fragment.cancelListener = EditTagFinishListener(this)
            fragment.confirmText = UIUtils.getString(R.string.tip_upload_photo_sure)
            fragment.confirmListener = EditTagResetListener(this)
            fragment.isDismissFinishActivity = true
            fragment.cancelable = false
            fragment.show(supportFragmentManager, "")
        } else {
            super.onBackPressed()
        }
    }

    fun clearSearch() {
        // setText fires the registered text watchers, so it is skipped when the field is already
        // blank.
        if (findViewById<OlaaEditText>(R.id.inputLabel)!!.text.toString().isNotBlank()) {
            findViewById<OlaaEditText>(R.id.inputLabel)!!.setText("")
        }
        adapter.refreshItems(emptyList())
        findViewById<RecyclerView>(R.id.recyclerView)!!.visibility = View.GONE
        findViewById<OlaaTextView>(R.id.cancel)!!.visibility = View.GONE
    }

    /**
     * Logs analytics, then hands myTags back under the "tags" extra with RESULT_OK. Example: two
     * added tags and a non-empty selectedTagNames give three click events.
     */
    fun finishWithTags() {
        if (addedTags.size > 0) {
            for (added in addedTags) {
                val tagName = added.displayName
                val params = Bundle()
                params.putString("page", "profile.edit")
                params.putString("action", "tags.add")
                params.putString("tag_name", tagName)
                MDLog.e("FirebaseLog", "event:click params: $params", null)
                // If the analytics instance is null, the event is skipped while the log line is
                // still written.
                AnalyticsTracker.firebaseAnalytics?.logEvent("click", params)
            }
        }
        if (selectedTagNames.size != 0) {
            val countParams = Bundle()
            countParams.putString("page", "profile.edit")
            countParams.putString("action", "usertags.add")
            MDLog.e("FirebaseLog", "event:click params: $countParams", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("click", countParams)
        }

        val intent = Intent()
        intent.putParcelableArrayListExtra("tags", ArrayList(myTags))
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Rebuilds the whole results list: the header row first, then one TagCell per result. A null
     * or empty query keeps the previous header, and null results leave only the header. Example:
     * query "ca" with three tags gives four rows.
     */
    fun showSearchResultsFor(query: String?, resultsPage: List<OlaaTag>?) {
        findViewById<RecyclerView>(R.id.recyclerView)!!.visibility = View.VISIBLE
        findViewById<OlaaTextView>(R.id.cancel)!!.visibility = View.VISIBLE

        val feedData = ArrayList<app.recycler.items.ListItem<*>>()
        if (!query.isNullOrEmpty()) {
            // the previous header keeps the new title, then a fresh header replaces it
            headerItem.tagTitle = query
            headerItem = TitleCell(query)
            headerItem.refresh(true)
        }
        feedData.add(headerItem)
        if (resultsPage != null) {
            for (tag in resultsPage) {
                feedData.add(TagCell(tag))
            }
        }
        adapter.refreshItems(feedData)
    }

    /**
     * Replaces recommendedTags and redraws the recommended chips with "# " before each name,
     * preselecting the names in the user's likeTags.
     */
    fun showRecommendedTags(tags: List<OlaaTag>) {
        recommendedTags.clear()
        recommendedTags.addAll(tags)

        findViewById<FlowTagLayout>(R.id.recommendTags)!!.enableSelectMode()
        findViewById<FlowTagLayout>(R.id.recommendTags)!!.setPrefix("# ")

        val dataSet = ArrayList<String>()
        for (tag in tags) {
            dataSet.add(tag.displayName)
        }
        findViewById<FlowTagLayout>(R.id.recommendTags)!!.setOnTagSelectListener(FlowTagListener(this))
        findViewById<FlowTagLayout>(R.id.recommendTags)!!.setTagsWithSelection(
            dataSet,
            user!!.likeTags
        )
    }

    /**
     * Once the list already holds 20 tags, it returns false, leaves the list unchanged and
     * deselects the chip just tapped. Otherwise it puts the tag at the front, so the newest shows
     * first. It then reveals the layout if it was hidden, redraws it and marks the chip selected.
     */
    fun addTag(tag: OlaaTag): Boolean {
        var result: Boolean
        tagsChanged = true
        if (myTags.size >= 20) {
            ToastUtils.show(R.string.edit_tag_limit, false)
            findViewById<FlowTagLayout>(R.id.recommendTags)!!.deselectItem(tag.displayName)
            result = false
        } else {
            if (findViewById<FlowTagLayout>(R.id.myTags)!!.visibility == View.GONE) {
                findViewById<OlaaTextView>(R.id.myTagsNone)!!.visibility = View.GONE
                findViewById<FlowTagLayout>(R.id.myTags)!!.visibility = View.VISIBLE
            }
            myTags.add(0, tag)
            findViewById<FlowTagLayout>(R.id.myTags)!!.setTags(viewModel.toDisplayStrings(myTags))
            findViewById<FlowTagLayout>(R.id.recommendTags)!!.selectItem(tag.displayName)
            result = true
        }
        return result
    }

    /**
     * The tag leaves myTags by object equality, while selectedTagNames and the chip are matched by
     * display name. When the last tag goes, the placeholder replaces the layout.
     */
    fun removeTag(tag: OlaaTag) {
        tagsChanged = true
        selectedTagNames.remove(tag.displayName)
        myTags.remove(tag)
        if (myTags.size == 0 && findViewById<FlowTagLayout>(R.id.myTags)!!.visibility == View.VISIBLE) {
            findViewById<OlaaTextView>(R.id.myTagsNone)!!.visibility = View.VISIBLE
            findViewById<FlowTagLayout>(R.id.myTags)!!.visibility = View.GONE
        }
        findViewById<FlowTagLayout>(R.id.myTags)!!.setTags(viewModel.toDisplayStrings(myTags))
        findViewById<FlowTagLayout>(R.id.recommendTags)!!.deselectItem(tag.displayName)
    }

    fun removeTagAt(index: Int) {
        // index must be within myTags, or the ArrayList lookup throws.
        val tag = myTags[index]
        removeTag(tag)
    }

    companion object {
        private const val EXTRA_MY_TAGS = "myTags"
    }
}
