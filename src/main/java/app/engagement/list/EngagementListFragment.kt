/*
 * Shows a refreshable list from NotificationViewModel and reports analytics for it. A "pv"
 * page-view event is logged in onVisible and onResume. A "show" event is logged for each like
 * notification in the visible range when the fragment becomes visible and, through a posted
 * ShowItemsRunnable2, after models load. onViewCreated installs the empty-state model and attaches
 * a ScrollPosHelper to the recycler view.
 */
package app.engagement.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import c.A.N
import com.galravan.mdlog.MDLog
import app.analytics.AnalyticsTracker
import app.ui.list.ScrollPosHelper
import app.ui2.BaseListFragment
import e.n.c.cement.viewmodel.CementViewModel
import app.recycler.items.ListItem
import app.feed.cell.LikeNotifyItem
import app.feed.list.NotificationViewModel
import app.context.AppContextHolder
import app.chat.item.EmptyStateModel
import sg.olaa.chat.R

class EngagementListFragment : BaseListFragment() {

	/**
	 * Stays null until onViewCreated creates it.
	 */
	private var visibilityTracker: ScrollPosHelper? = null

	public override fun onVisible() {
		super.onVisible()
		pv()
		// Assumes the list uses a LinearLayoutManager; any other manager would fail this cast.
		val layoutManager = recyclerView.layoutManager as LinearLayoutManager
		reportVisibleItems(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
	}

	override fun hasRefreshLayout(): Boolean {
		return true
	}

	override fun getDividerPadding(): Int {
		return N.a(0.5f)
	}

	override fun getDividerColor(): Int {
		return N.a(18f)
	}

	override fun registerBinders() {
		super.registerBinders()
		adapter.addBinder(FeedEventHook(this, LikeNotifyItem.LikeNotifyHolder::class.java))
	}

	override fun createViewModel(): CementViewModel {
		return ViewModelProviders.of(this).get(NotificationViewModel::class.java) as CementViewModel
	}

	companion object {
		fun newInstance(): EngagementListFragment {
			return EngagementListFragment()
		}
	}

	override fun onResume() {
		super.onResume()
		pv()
	}

	private fun pv() {
		val bundle = Bundle()
		bundle.putString("page", "engagement.list")
		// The event is written to MDLog first; if firebaseAnalytics is null, nothing is sent.
		MDLog.e("FirebaseLog", "event:" + "pv" + " params: " + bundle, null)
		AnalyticsTracker.firebaseAnalytics?.logEvent("pv", bundle)
	}

	override fun onRefresh() {
		// A refresh only sets the view model's loading flag.
		viewModel.setLoading(true)
	}

	public override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
		super.onViewCreated(root, savedInstanceState)
		val model = EmptyStateModel(AppContextHolder.context.getString(R.string.tip_page_empty))
		model.iconRes = R.drawable.ic_empty_view
		val listAdapter = adapter
		val emptyItem = listAdapter.emptyItem
		// The model was just created, so this reference check passes on every call. The old empty
		// item is removed before it is replaced.
		if (emptyItem !== model) {
			if (emptyItem != null) {
				listAdapter.removeModel(emptyItem)
			}
			listAdapter.emptyItem = model
		}

		visibilityTracker = ScrollPosHelper(ItemShowedListener(this))
		visibilityTracker?.attachRangeListener(recyclerView)
	}

	override fun onModelsLoaded(success: Boolean, cementModels: List<ListItem<*>>) {
		// Posted instead of run directly, so the visible positions are read later on the main
		// thread, after the new models have had a chance to be laid out.
		recyclerView.post(ShowItemsRunnable2(this))
	}

	// Logs a "show" event for every like notification in the given visible range.
	fun reportVisibleItems(first: Int, last: Int) {
		// findFirst/LastVisibleItemPosition return -1 when no row is visible. With 5 models,
		// first=3 and last=5 returns here, so row 3 is not logged either.
		if (first < 0 || last < 0 || adapter.models.size <= first || adapter.models.size <= last) {
			return
		}
		if (first > last) {
			return
		}
		for (index in first..last) {
			val item = adapter.models[index]
			if (item is LikeNotifyItem) {

				val notifyData = item.notifyData
				val user = notifyData.user
				val bundle = Bundle()
				bundle.putString("page", "engagement.list")
				bundle.putString("action", "notice.card")
				// A null user gives null item_id, item_gender, item_age and engage_time, with
				// is_online "0" and fresh "1".
				bundle.putString("item_id", user?.id)
				bundle.putString("item_gender", user?.gender?.toString())
				bundle.putString("is_online", if (user?.online == true) "1" else "0")
				// The distance key is left out when there is no distance.
				notifyData.distance?.let { bundle.putString("distance", it.toString()) }
				bundle.putString("fresh", if (user == null || !user.autoM) "1" else "0")
				bundle.putString("item_age", user?.age?.toString())
				bundle.putString("engage_time", user?.accountType?.code)
				bundle.putString("engage_type", "like")

				MDLog.e("FirebaseLog", "event:" + "show" + " params: " + bundle, null)
				AnalyticsTracker.firebaseAnalytics?.logEvent("show", bundle)
			}
		}
	}
}
