/*
 * Shows the chat session list in a load-more RecyclerView, with a status line for the IM
 * connection message and an optional title. Each constructor inflates the layout and wires the
 * adapter with two binders. Nothing loads until setParentFragment supplies the fragment-scoped
 * view model, observes its models and requests a load. Main-thread EventBus events then drive the
 * view: tick events go to a throttled updater, reset events clear the shared chat globals and
 * reload, and IM status events re-read the state message.
 */
package com.zenrodor.colombo.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import com.zenrodor.view.OlaaTextView
import app.util.StringUtils
import c.AppContext
import app.chat.item.SessionItem
import app.chat.item.EmptyStateModel as EmptyViewState
import core.app.chat.session.view.SessionItemBinder
import core.app.chat.session.view.SessionItemClickBinder
import core.app.chat.session.view.ImStateObserver
import core.app.chat.session.view.ThrottledUpdater
import app.sayhi.ChatListViewModel as ChatSessionViewModel
import app.chat.event.ResetEvent as ChatRefreshEvent
import app.chat.event.RefreshEvent as ChatTickEvent
import app.im2.IMModel
import chat.im.state.EmptyState as ImStatusEvent
import chat.im.batch.ChatGlobals
import app.recycler.items.FeedAdapter as SessionAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R

/**
 * Registers with EventBus on attach and unregisters on detach, so a detached view receives no
 * events until it is attached again.
 */
class ChatSessionView : FrameLayout {

  /**
   * Every constructor calls this. Inflating with attachToRoot true makes the layout a child of
   * this FrameLayout, so the list lookup that follows finds it.
   */
  private fun initViews() {
    LayoutInflater.from(context).inflate(R.layout.layout_chat_session, this, true)
    recycleView = findViewById(R.id.chat_session_list)!!
    adapter = SessionAdapter()
    // Both binders are registered for the same view holder class, and each is handed this view.
    adapter.register(SessionItemBinder(this, SessionItem.SessionViewHolder::class.java))
    adapter.register(SessionItemClickBinder(this, SessionItem.SessionViewHolder::class.java))
    adapter.refresh()
    recycleView.adapter = adapter

    // A fresh empty-state model is built from the page-empty string and the empty icon.
    val empty = EmptyViewState(AppContext.context.getString(R.string.tip_page_empty))
      .apply {
        iconRes = R.drawable.ic_empty_view
      }
    // Replace the previous empty-state item only when it differs
    if (adapter.emptyItem !== empty) {
      adapter.emptyItem?.let { adapter.remove(it) }
      adapter.emptyItem = empty
    }
    recycleView.layoutManager = LinearLayoutManager(context)
    // With a null item animator, list changes redraw directly, with no change animations.
    recycleView.itemAnimator = null
  }

  private lateinit var adapter: SessionAdapter
  lateinit var recycleView: LoadMoreRecyclerView
  /**
   * This stays null until setParentFragment runs, so the safe calls in refresh and in the reset
   * handler request no load before then.
   */
  private var viewModel: ChatSessionViewModel? = null
  private var fragment: Fragment? = null

  /**
   * Registers for events while the view is attached.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    EventBus.getDefault().register(this)
  }

  /**
   * Pairs with the register call in onAttachedToWindow.
   */
  override fun onDetachedFromWindow() {
    EventBus.getDefault().unregister(this)
    super.onDetachedFromWindow()
  }

  /**
   * The IM state message is read once. An empty message hides the status line; any other text
   * makes it visible and shows that text.
   */
  private fun updateImState() {
    IMModel.instance.imStateMessage
      .let {
        if (StringUtils.isEmpty(it)) {
          findViewById<OlaaTextView>(R.id.chat_im_state)!!.visibility = View.GONE
        } else {
          findViewById<OlaaTextView>(R.id.chat_im_state)!!.visibility = View.VISIBLE
          findViewById<OlaaTextView>(R.id.chat_im_state)!!
            .apply {
              text = it
            }
        }
      }
  }

  fun isAtTop(): Boolean {
    // canScrollVertically(-1) is false once the list cannot move further up, so true here means
    // the list is scrolled to its top.
    return !recycleView.canScrollVertically(-1)
  }

  fun setParentFragment(fragment: Fragment) {
    this.fragment = fragment
    // The fragment is both the view model store and the lifecycle owner. Repeated calls with the
    // same fragment get the same view model, and each call requests a load at once.
    this.fragment?.let { parent ->
      viewModel = ViewModelProviders.of(parent).get(ChatSessionViewModel::class.java)
      viewModel?.models?.observe(parent, ImStateObserver(this))
      viewModel?.setLoading(true)
    }
  }


  /**
   * Before setParentFragment, only the status line updates, because viewModel is still null.
   */
  fun refresh() {
    updateImState()
    viewModel?.setLoading(true)
  }

  /**
   * Built with this view and 100. Tick events submit to it instead of touching the list directly.
   */
  private val pendingUpdate = ThrottledUpdater(this, 100)

  constructor(context: Context) : super(context) {
    initViews()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initViews()
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    initViews()
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(@Suppress("UNUSED_PARAMETER") event: ChatTickEvent) {
    pendingUpdate.submit("1")
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(@Suppress("UNUSED_PARAMETER") event: ChatRefreshEvent) {
    // The shared chat globals are reset before the load is requested, in that order.
    ChatGlobals.getInstance().reset()
    viewModel?.setLoading(true)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(@Suppress("UNUSED_PARAMETER") event: ImStatusEvent) {
    updateImState()
  }

  fun setTitleOnClickListener(listener: OnClickListener) {
    findViewById<OlaaTextView>(R.id.chat_session_title)!!.setOnClickListener(listener)
  }

  fun setTitleVisible(visible: Boolean) {
    // This is a nullable lookup, so a layout without chat_title skips the call instead of
    // throwing.
    findViewById<View?>(R.id.chat_title)?.visibility = if (visible) View.VISIBLE else View.GONE
  }
}
