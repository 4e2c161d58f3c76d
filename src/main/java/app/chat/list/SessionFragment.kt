/*
 * Hosts the chat session list. initViews builds the FeedAdapter with its entry binders and empty
 * state, wires the list view model and the matching-related LiveData observers, and registers for
 * EventBus events, which onDestroyView undoes. onVisible and markPaused switch the list header's
 * animation flag on and off and push it to the adapter. onVisible also logs analytics events, may
 * show a notification guide dialog, and reports the entrance items on screen. Main-thread bus
 * events refresh the IM state text, set loading, re-query matching or notify info, or update the
 * say-hi count.
 */
package app.chat.list

import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.chat.binder.GreetHelper
import chat.im.batch.BatchProcessor
import chat.im.batch.ChatGlobals
import app.chat.event.RefreshEvent
import app.chat.event.ResetEvent
import app.chat.item.EmptyStateModel
import app.chat.item.FlashEntranceItem
import app.chat.item.NotifyEntranceItem
import app.chat.item.SayHiEntranceItem
import app.chat.item.SessionItem
import chat.im.state.EmptyState
import chat.im.state.MessageHolder
import app.chat.state.SayHiCountEvent
import app.config.AppFlags
import app.feed.model2.NoopMarker
import app.vallaria.VallaRiaStateReviser
import app.im2.IMModel
import app.log.ImLogger
import app.logger.LogcatLogger
import app.logger.Logger
import app.recycler.items.FeedAdapter
import app.sayhi.ChatListViewModel
import app.sayhi.VallaRiaViewModel
import app.ui2.BaseLazyFragment
import app.ui.list.ScrollPosHelper
import app.context.AppContextHolder
import app.util.LogHelper
import app.util.StringUtils
import com.galravan.mdlog.MDLog
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import flash.model.FlashCloseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R
import unnamed.LongSettingObserver

class SessionFragment : BaseLazyFragment() {
    val logger: LogcatLogger = LogcatLogger("SessionFragment")

    /**
     * Looked up from the content view in initViews, so it stays null if that view is missing.
     */
    var recyclerView: LoadMoreRecyclerView? = null
    /**
     * Read in onVisible, markPaused, handleVisibleItems and the say-hi handler, so any of these
     * running before initViews throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: FeedAdapter
    private var loadMoreHelper: ScrollPosHelper? = null
    var viewModel: ChatListViewModel? = null
    /**
     * Created in initViews; RefreshEvent requests go through it, and they are dropped while it is
     * still null.
     */
    private var chatEventSubject: BatchProcessor<String>? = null

    private var imStateView: TextView? = null
    /**
     * Limits the quick chat entry "show" event to once per fragment instance, not once per
     * visibility.
     */
    private var quickChatShown = false

    override fun getLayoutId(): Int {
        return R.layout.layout_session_fragment
    }

    fun onEmptyHook() {

    }

    override fun onVisible() {
        super.onVisible()
        updateImStateText()
        viewModel?.refreshIfStale()

        val bundle = Bundle()
        MDLog.e("FirebaseLog", "event:${"pv_chat"} params: null", null)
        AnalyticsTracker.analytics?.logEvent("pv_chat", bundle)

         // The flag is cleared before the dialog is built, so the guide dialog is offered at most
         // once while the flag stays false.
         if (AppFlags.enabled){
             AppFlags.enabled = false

             val view = LayoutInflater.from(activity).inflate(R.layout.dialog_notification_guide, null)
             val checkBox = view.findViewById<CheckBox>(R.id.checkBox)!!


             // A detached fragment has no activity, so no dialog is created or shown, yet the flag
             // above is already cleared.
             val dialog = activity?.let {
                 val dialogBuilder = AlertDialog.Builder(it)
                 dialogBuilder.setTitle(R.string.notification_dialog_title)
                 dialogBuilder.setMessage(R.string.notification_dialog_content)
                 dialogBuilder.setView(view)
                 dialogBuilder.setNegativeButton(R.string.word_cancel, NotificationDialogListener(this@SessionFragment, view, checkBox))
                 dialogBuilder.setPositiveButton(R.string.notification_dialog_open, NotificationOpenListener(this@SessionFragment, view, checkBox))
                 dialogBuilder.create()
             }
             // Back press and outside taps cannot dismiss it, so one of the two button listeners
             // always handles the close.
             dialog?.setCancelable(false)
             dialog?.setCanceledOnTouchOutside(false)

             if (dialog != null) {
                 showDialog(dialog)
             }
         }

        val entranceBundle = bundleOf("page" to "chat.list", "action" to "sayhi.entrance")
        MDLog.e("FirebaseLog", "event:${"show"} params: $entranceBundle", null)
        AnalyticsTracker.analytics?.logEvent("show", entranceBundle)

        // Reports entrance items already in the visible range each time the fragment becomes
        // visible; the cast relies on initViews installing a LinearLayoutManager.
        recyclerView?.let {
            val layoutManager = it.layoutManager as LinearLayoutManager
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            handleVisibleItems(first, last)
        }

        if (!quickChatShown) {
            val quickChatBundle = bundleOf(
                "page" to "chat.list",
                "action" to "quickchat.entry"
            )
            MDLog.e("FirebaseLog", "event:${"show"} params: $quickChatBundle", null)
            AnalyticsTracker.analytics?.logEvent("show", quickChatBundle)
            quickChatShown = true
        }

        // Turns the list header's animation on and rebinds it; markPaused does the reverse.
        viewModel?.getChatListUi()?.setPlayAnimation(true)
        viewModel?.let {
            adapter.updateItem(it.chatListUi)
        }

    }

    /**
     * The view model is scoped to this fragment, and its observer is tied to viewLifecycleOwner,
     * so this needs the fragment's view to exist and the observer is removed when that view is
     * destroyed.
     */
    fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ChatListViewModel::class.java)

        viewModel?.models?.observe(viewLifecycleOwner, ChatListObserver(this))
        viewModel?.queryMatching()
        viewModel?.setLoading(true)
        viewModel?.queryNotifyInfo()
    }

    /**
     * An empty IM state message hides the banner; before initViews, imStateView is null and
     * nothing changes.
     */
    fun updateImStateText() {
        val model = IMModel.instance
        val text = model.imStateMessage
        if (StringUtils.isEmpty(text)) {
            imStateView?.visibility = View.GONE
        } else {
            imStateView?.visibility = View.VISIBLE
            imStateView?.text = text
        }
    }

    override fun initViews(contentView: View?) {
        // Paired with setOwner(null) in onDestroyView, so the global owner is this fragment only
        // while its view exists.
        ChatGlobals.getInstance().setOwner(this)
        recyclerView = contentView?.findViewById(R.id.chat_session_list)
        imStateView = contentView?.findViewById(R.id.chat_im_state)
        adapter = FeedAdapter()
        adapter.registerBinder(ChatEntryBinder(this, SessionItem.SessionViewHolder::class.java))
        adapter.registerBinder(SayHiEntryBinder(this, SayHiEntranceItem.SayHiEntranceHolder::class.java))
        // FlashEnterBinder shares SessionViewHolder with ChatEntryBinder.
        adapter.registerBinder(FlashEnterBinder(this, SessionItem.SessionViewHolder::class.java))
        adapter.registerBinder(NotificationEntryBinder(this, NotifyEntranceItem.NotifyEntranceHolder::class.java))
        adapter.registerBinder(
            MatchingEntryBinder(
                this,
                FlashEntranceItem.FlashEntranceHolder::class.java
            )
        )
        adapter.refresh()
        recyclerView?.adapter = adapter

        // A fresh EmptyStateModel never matches the adapter's current empty item by identity, so
        // any previous empty item is removed and replaced.
        val tmpEmptyModel = EmptyStateModel(AppContextHolder.context.getString(R.string.tip_page_empty))
        tmpEmptyModel.iconRes = R.drawable.ic_empty_view
        val emptyModel = adapter.emptyItem
        if (emptyModel !== tmpEmptyModel) {
            if (emptyModel != null) {
                adapter.removeItem(emptyModel)
            }
            adapter.emptyItem = tmpEmptyModel
        }

        val layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager
        // With no item animator, the adapter.updateItem calls in onVisible, markPaused and the
        // say-hi handler redraw without change animations.
        recyclerView?.itemAnimator = null
        chatEventSubject = ListDataCallback(this, 100)
        initViewModel()
        // The scroll helper is created after the view model and attached only when the list view
        // exists.
        loadMoreHelper = ScrollPosHelper(FragmentItemShowListener(this))
        recyclerView?.let {
            loadMoreHelper?.attachRangeListener(it)
        }
        // The matching view model gets this fragment and the matching layout root before
        // startMatching runs.
        val trigger = ViewModelProviders.of(this).get(VallaRiaViewModel::class.java)
        trigger.fragment = this
        val viewById: View? = view?.findViewById(R.id.fast_chat_layout_root)
        trigger.rootView = viewById
        trigger.startMatching()
        // The same observer class serves both time streams, told apart by its first argument (0
        // and 1). All four observers are tied to the view lifecycle.
        VallaRiaStateReviser.getInstance().remainingTime().observe(viewLifecycleOwner, LongSettingObserver(0, this))
        VallaRiaStateReviser.getInstance().elapsedTime().observe(viewLifecycleOwner, LongSettingObserver(1, this))
        VallaRiaStateReviser.getInstance().elements().observe(viewLifecycleOwner, MatchAvatarsObserver(this))
        VallaRiaStateReviser.getInstance().queueCount().observe(viewLifecycleOwner, FlashCountObserver(this))

        // Registered last, so bus handlers only run once the adapter, processor and view model are
        // set.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // The owner is cleared and the bus unregistered before the view goes, so no handler
        // touches a destroyed view.
        ChatGlobals.getInstance().setOwner(null)
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun markPaused() {
        super.markPaused()
        viewModel?.getChatListUi()?.setPlayAnimation(false)
        viewModel?.let {
            adapter.updateItem(it.chatListUi)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EmptyState) {
        updateImStateText()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent) {
        // Refresh requests are handed to the batch processor rather than updating the list here.
        chatEventSubject?.enqueue("1")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResetEvent) {
        // The shared chat globals are cleared before loading is set again.
        ChatGlobals.getInstance().reset()
        viewModel?.setLoading(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlashCloseEvent) {
        viewModel?.setLoading(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageHolder) {
        viewModel?.queryMatching()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NoopMarker) {
        viewModel?.queryNotifyInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SayHiCountEvent) {
        // Logging failures are caught, so the say-hi count update below still runs.
        try {
            ImLogger.instance.log("SayHiCount", "", "", 0, Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), "SayHiCountEvent")
        } catch (e: java.lang.Exception) {
            LogHelper.logException(e, StringBuilder("logi:"))
        }
        viewModel?.let {
            val contactListModel = it.contactListModel
            // Without a contact list model, the pending say-hi count is not shown.
            if (contactListModel != null) {
                contactListModel.setSayHiCount(GreetHelper.pendingCount)
                adapter.updateItem(contactListModel)
            }
        }
    }

    /**
     * Walks the inclusive range from first to last. For example, first 2 and last 4 checks models
     * 2, 3 and 4. Each NotifyEntranceItem or FlashEntranceItem in range triggers its report, so
     * several of the same type report several times. A negative index, such as RecyclerView's -1
     * for no position, an index past the model list, or an inverted range returns without
     * reporting.
     */
    fun handleVisibleItems(first: Int, last: Int) {
        if (first < 0 || last < 0 || first >= adapter.models.size || last >= adapter.models.size || first > last) return

        var index = first
        while (true) {
            val viewModel = adapter.models[index]
            if (viewModel is NotifyEntranceItem) {
                this.viewModel?.reportEngagementShown()
            }
            if (viewModel is FlashEntranceItem) {
                this.viewModel?.reportListShown()
            }
            if (index == last) break
            ++index
        }
    }

}
