/*
 * Hosts a one-to-one chat screen that is opened for a user id through the companion starters,
 * which pass that id and the mode flags as intent extras. onCreate, and onNewIntent again, read
 * those extras into the chat, feedback and optional title and user view models. They then build a
 * FeedAdapter with one delegate per message item type, attach view-model observers and wire the
 * click, keyboard, panel and media-picker listeners. From then on, EventBus events on the main
 * thread mutate adapter.models in place and refresh the list. A flash-chat mode (isSelfMode) adds
 * an unlock progress bar, a countdown task tagged "flash_task_tag" and an unlock transition that
 * leaves that mode.
 */
package com.zenrodor.colombo.chat.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.galravan.mdlog.MDLog
import com.galravan.photon.push.PhotonPushManager
import app.account.AccountManager
import com.zenrodor.colombo.chat.MessageUploadEvent
import app.chat.binder.UserListAdapters
import com.zenrodor.colombo.chat.data.custom.ClickMessageCustomData
import app.event.LogoutEvent
import app.chat.event.BlockSuccessEvent
import app.chat.event.ChatRefreshEvent
import app.chat.im.AudioPlayerManager
import app.roundcorner.style.MessageActionDialog
import app.chat.list.*
import app.chat.message.item.BaseMessageItem
import app.chat.message.item.ImageReceiveItem
import app.chat.message.item.ImageSendItem
import app.chat.message.item.TextSendItem
import app.chat.message.item.TimeItem
import app.chat.message.item.VideoReceiveItem
import app.chat.message.item.VideoSendItem
import app.chat.message.item.VoiceRecordingItem
import chat.message.view.ChatMessageViews
import chat.ui.ChatVideoSelectorListener
import app.sayhi.ChatFeedbackViewModel
import app.sayhi.ChatViewModel
import app.sayhi.SayHiTitleViewModel
import app.ui.list.ScrollPosHelper
import com.zenrodor.colombo.flash.event.FlashCountDownEvent
import app.chat.event.VallaRiaRemovedEvent
import flash.model.FlashCloseEvent
import com.zenrodor.colombo.flash.event.FlashUnlockEvent
import app.flash.match.request.VallaRiaRepository
import app.user.viewmodel.UserViewModel
import app.im2.IMModel
import chat.im.state.SendState
import chat.im.state.EmptyState
import chat.im.state.CounterState
import radio.RadioParam
import app.analytics.AnalyticsTracker
import app.ui2.BaseActivity
import core.app.common.config.AppConfig
import app.data.model.Gender
import app.recycler.items.FeedAdapter
import app.recycler.items.ListItem
import app.dragsort.MediaPickerReceiver
import common.util.DisplayUtils
import app.ui.dialog.CommonDialog
import app.im.model.AudioBody
import app.im.model.CustomBody
import app.im.model.TextBody
import app.im.model.VideoBody
import app.log.ImLogger as LogWriter
import app.util.StringUtils
import app.context.AppContextHolder
import common.permission.PermissionRequest
import common.thread.BackgroundExecutor
import base.util.ToastUtils
import kotlinx.android.synthetic.main.activity_chat.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R

class ChatActivity : BaseActivity() {
    lateinit var adapter: FeedAdapter
    lateinit var chatViewModel: ChatViewModel
    lateinit var chatFeedbackViewModel: ChatFeedbackViewModel
    /**
     * Created only for say-hi chats, so it stays null otherwise and every use goes through a safe
     * call.
     */
    var sayHiTitleViewModel: SayHiTitleViewModel? = null
    /**
     * Created only when the chat starts in flash mode (isSelfMode), so it is null in ordinary
     * chats.
     */
    var userViewModel: UserViewModel? = null
    lateinit var imageSelector: MediaPickerReceiver
    /**
     * Permission results with request codes 100 and 101 are forwarded to this object when it is
     * set.
     */
    var chatListDialogs: PermissionRequest? = null
    var scrollPosHelper: ScrollPosHelper? = null
    lateinit var mClearHistory: View
    lateinit var mBlacklist: View
    lateinit var mReport: View
    lateinit var mToolMenu: ImageView
    lateinit var mFlashRemove: View
    lateinit var mVipView: View
    /**
     * Kept in a field because it is registered with observeForever, which is not tied to the
     * lifecycle; onDestroy needs this exact instance to unregister it, and reusing it avoids a
     * second instance on a later setup.
     */
    var newItemObserver: Observer<ListItem<*>>? = null
    /**
     * The single voice-recording row currently in the adapter, or null when none has been added or
     * it was removed.
     */
    var typingItem: VoiceRecordingItem? = null

    /**
     * Draws content behind a translucent status bar; on API 23 and above the light-status-bar flag
     * is added, so status bar icons are drawn dark over the light bar color.
     */
    override fun updateStatusBar() {
        if (!isStatusBarEnabled()) {
            MDLog.d("mmframework", "-----不设置状态栏", null)
        } else {
            // Passes the toolbar color from getToolbarColor and the theme flag to the base-class
            // method.
            requestPermission(getToolbarColor(), isLightTheme())
        }
        DisplayUtils.setTranslucentStatus(window)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            val decorView = window.getDecorView()

            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    override fun getToolbarColor(): Int {
        return resources.getColor(R.color.activity_status_bar) // 设置状态栏颜色
    }

    /**
     * Opens the long-press action dialog for a message; the third argument is true only for image
     * and video items, whether sent or received. item must not be null, because the !! throws
     * before the dialog is shown.
     */
    fun showFragmentDialog(
        view: View?,
        uial: Boolean,
        item: ListItem<*>?,
        Position: Int
    ) {
        MessageActionDialog.show(
            supportFragmentManager,
            uial,
            item is ImageSendItem || item is ImageReceiveItem || item is VideoSendItem || item is VideoReceiveItem,
            PendingAction(this, item!!, Position)
        )
    }

    /**
     * INVISIBLE rather than GONE keeps the badge's space in the toolbar, so nearby views do not
     * shift when it toggles.
     */
    fun setVipViewVisible(visible: Boolean) {
        if (visible) {
            mVipView.visibility = View.VISIBLE
        } else {
            mVipView.visibility = View.INVISIBLE
        }
    }

    /**
     * Runs from both onCreate and onNewIntent, so each call builds a new PopupWindow and replaces
     * every listener. It reads mToolMenu, so initToolViews must run first.
     */
    fun bindClickListeners() {

        chat_content_container?.setOnClickListener(ChatToggleClickListener(this))

        chat_edit_send.setOnClickListener(SendMessageClickListener(this))

        chat_content_list.setOnTouchListener(EmojiPanelTouchListener(this))

        chat_input_container.setOnClickListener(NoOpClickListener)

        chat_album_btn.setOnClickListener(StoragePermissionClickListener(this))
        chat_camera.setOnClickListener(CameraStoragePermissionClickListener(this))
        chat_toolbar_content?.setOnClickListener(ChatProfileClickListener(this))

        //popupmenu
        val popupWindow = PopupWindow(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val moreView = inflater.inflate(R.layout.layout_chat_more, null)
        popupWindow.isFocusable = true
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = moreView
        popupWindow.setBackgroundDrawable(null)

        // The !! assertions throw if layout_chat_more lacks any of these ids.
        mClearHistory = moreView.findViewById(R.id.chat_more_clear_history)!!
        mBlacklist = moreView.findViewById(R.id.chat_more_black_list)!!
        mReport = moreView.findViewById(R.id.chat_more_report)!!
        mFlashRemove = moreView.findViewById(R.id.chat_more_remove_flash)!!
        mClearHistory.setOnClickListener(
            DeleteHistoryClickListener(
                this,
                popupWindow
            )
        )
        mBlacklist.setOnClickListener(BlacklistClickListener(this, popupWindow))
        mReport.setOnClickListener(
            ReportOptionClickListener(
                this,
                popupWindow
            )
        )
        mFlashRemove.setOnClickListener(
            DeleteMatchingClickListener(
                this,
                popupWindow
            )
        )
        mToolMenu.setOnClickListener(
            OptionsMenuClickListener(
                this,
                popupWindow
            )
        )
    }

    fun bindChatPanelListeners() {
        chat_panel.setEmojiClickListener(ChatPresenterCallback(this))

        chat_panel.setSayHiQuickClickListener(ChatBarCallback(this))
    }

    /**
     * Builds a new adapter on every call, replacing the old one on the list. It reads
     * chatViewModel.chatUid, so handleIntentExtras must run before it.
     */
    fun initMessageAdapter() {
        adapter = FeedAdapter()
        // Starts with hasMore set, so the load-more listener below can ask for older pages right
        // away.
        adapter.hasMore = true
        adapter.addDataBinding(
            TextMessageDelegate(
                this,
                TextSendItem.TextSendHolder::class.java
            )
        )
        UserListAdapters.addFollowItems(adapter, this, chatViewModel.chatUid)
        UserListAdapters.addProfileItems(adapter, this)
        adapter.addDataBinding(TextDelegate(this, ImageSendItem.ImageSendHolder::class.java))
        adapter.addDataBinding(ImageMessageDelegate(this, app.chat.message.item.VoiceSendItem.VoiceSendHolder::class.java))
        adapter.addDataBinding(StickerMessageDelegate(this, app.chat.message.item.VoiceReceiveItem.VoiceReceiveHolder::class.java))
        adapter.addDataBinding(ClickableMessageDelegate(this, VideoSendItem.VideoSendHolder::class.java))
        adapter.addDataBinding(UserAvatarDelegate(this, app.chat.item.SayHiTitleItem.SayHiTitleHolder::class.java))
        UserListAdapters.addActivityItems(adapter, this)
        UserListAdapters.addProfileTabItems(adapter, this, chatViewModel.chatUid)
        UserListAdapters.addMediaItems(adapter, this, chatViewModel.chatUid)
        UserListAdapters.addSayHiItems(adapter, this, chatViewModel.chatUid)
        UserListAdapters.addGiftItems(adapter, this, chatViewModel.chatUid)
        UserListAdapters.addListenerItems(adapter, ItemClickListener(this))

        chat_content_list?.setOnLoadMoreListener(LoadMoreListener(this))

        chat_content_list?.setAdapter(adapter)
        val llm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        chat_content_list?.setLayoutManager(llm)
        // A null item animator turns off change animations; the activity calls
        // notifyDataSetChanged often, and each call would otherwise animate.
        chat_content_list.setItemAnimator(null)

        // Reports the visible item range of the list to ItemShowListener as the user scrolls.
        scrollPosHelper = ScrollPosHelper(ItemShowListener(this))
        scrollPosHelper?.attachRangeListener(chat_content_list)
    }

    /**
     * Lifecycle-bound observers are removed automatically on destroy, but the message-list
     * observer is registered forever and is removed by hand in onDestroy. The title observer is
     * attached only when sayHiTitleViewModel exists.
     */
    fun observeViewModel() {
        chatViewModel.sendStateLiveData.observe(this, ChatMessageObserver(this))
        if (newItemObserver == null) {
            newItemObserver = ChatMessageAddObserver(this)
        }
        newItemObserver?.let { chatViewModel.messageListLiveData.observeForever(it) }
        chatViewModel.loadMessageUser().observe(this, ChatStateObserver(this))
        chatViewModel.errorCodeLiveData.observe(this, ChatListStateObserver(this))
        sayHiTitleViewModel?.titleInfo?.observe(this, ChatModelObserver(this))
    }

    fun initToolViews() {
        mToolMenu = findViewById<View>(R.id.tool_menu) as ImageView
        mVipView = findViewById(R.id.chat_toolbar_vip)!!
        mToolMenu.setVisibility(View.VISIBLE)
    }

    /**
     * Turns the current intent into view-model state. ViewModelProviders.of(this) returns the same
     * instances for this activity, so a second call from onNewIntent reuses the view models and
     * only resets their uid and flags. A missing chat_uid becomes an empty string.
     */
    fun handleIntentExtras() {
        PhotonPushManager.getInstance().logPushClick(this@ChatActivity.getIntent())
        val userUid = intent.getStringExtra("chat_uid")
        val from = intent.getStringExtra("from") ?: ""
        val isSayHi = intent.getBooleanExtra("chat_say_hi", false)
        chatViewModel = ViewModelProviders.of(this).get(ChatViewModel::class.java)
        chatViewModel.setChatUid(userUid ?: "")
        chatViewModel.setSayHiChat(isSayHi)
        // isSelfMode must be set before updateFlashUnlockState, which reads it to show or hide the
        // flash progress bar.
        chatViewModel.isSelfMode = intent.getBooleanExtra("flash_chat", false)
        updateFlashUnlockState()
        // Say-hi chats hide the multi-function panel, show the interval input row, load the title
        // info and add a second observer on the message user for the toolbar name; other chats
        // restore the normal panel through showMultiPanel.
        if (isSayHi) {
            sayHiTitleViewModel = ViewModelProviders.of(this).get(SayHiTitleViewModel::class.java)
            chat_multi_panel?.setVisibility(View.GONE)
            chat_input_interval?.setVisibility(View.VISIBLE)
            mToolMenu.visibility = View.VISIBLE
            sayHiTitleViewModel?.queryTitleInfo(userUid ?: "")
            chatViewModel.loadMessageUser().observe(this, ToolbarNameObserver(this))
        } else {
            showMultiPanel()
        }
        if (chatViewModel.isSelfMode) {
            userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
            userViewModel?.setUserId(userUid ?: "")
        }
        chatFeedbackViewModel = ViewModelProviders.of(this).get(ChatFeedbackViewModel::class.java)
        chatFeedbackViewModel.setChatUid(userUid ?: "")
        chatFeedbackViewModel.setSource(from)
    }

    fun isEmojiPanelVisible(): Boolean {
        return chat_emoji_root.visibility == View.VISIBLE
    }

    /**
     * Shows the match value for this uid as a percentage and feeds the same value to the
     * heart-wave view; a value of 42 gives the text "42%" and wave progress 42.
     */
    fun updateFlashProgress() {
        chat_flash_progress.text =
            StringBuilder().append(VallaRiaRepository.matchInfoOf(chatViewModel.chatUid)).append('%').toString()
        chat_unlock_heart_wave.setProgress(VallaRiaRepository.matchInfoOf(chatViewModel.chatUid))
    }

    fun resetPanelIcons() {
        chat_voice_btn.setImageResource(R.drawable.ic_chat_panel_voice)
        chat_emoji_btn.setImageResource(R.drawable.ic_chat_panel_emotion)
    }

    fun hideEmojiPanelIfVisible() {
        if (isEmojiPanelVisible()) {
            chat_emoji_root.visibility = View.GONE
        }
    }

    fun hidePanelAndScrollToBottom() {
        hideEmojiPanelIfVisible()
        scrollToBottom()
        resetPanelIcons()
    }

    /**
     * Sets the cancelling flag on the current recording row, if one exists, and redraws the whole
     * list so the row picks up the flag.
     */
    fun showTypingIndicator() {
        typingItem?.cancelling = true
        adapter.notifyDataSetChanged()
    }

    fun hideTypingIndicator() {
        typingItem?.cancelling = false
        adapter.notifyDataSetChanged()
    }

    /**
     * Replaces the typingItem reference with a new row appended at the end of the adapter, then
     * scrolls so that row is visible.
     */
    fun addTypingItem() {
        typingItem = VoiceRecordingItem()
        typingItem?.let { adapter.addModel(it) }

        scrollToBottom()
    }

    /**
     * Removes the row from the adapter before dropping the reference; if the order were reversed,
     * the row would stay in the list.
     */
    fun removeTypingItem() {
        typingItem?.let { adapter.removeModel(it) }
        typingItem = null
    }

    /**
     * In flash mode the progress container is shown and filled; otherwise it is hidden and the
     * wave animation is stopped. The click listener is set in both cases.
     */
    fun updateFlashUnlockState() {
        if (chatViewModel.isSelfMode) {
            chat_flash_progress_container.visibility = View.VISIBLE
            updateFlashProgress()
        } else {
            chat_flash_progress_container.visibility = View.GONE
            chat_unlock_heart_wave.stop()
        }
        chat_flash_progress_container.setOnClickListener(ChatSettingsClickListener(this))
    }

    /**
     * Stores the timestamp on the current recording row as its maximum duration; nothing happens
     * when no row exists.
     */
    fun setTypingTime(ts: Long) {
        typingItem?.maxDurationMs = ts
    }

    /**
     * Must run before onActivityResult, onSaveInstanceState or onRestoreInstanceState, which all
     * use this lateinit field.
     */
    fun initImageSelector() {
        imageSelector = MediaPickerReceiver(this, ImageSelectListener(this), false, "chat")
        imageSelector.cacheDir = AppConfig.Dir.getImageDir()
        imageSelector.takePhotoListener = TakePhotoListener(this)
        imageSelector.chatListener = ChatVideoSelectorListener(this)
    }

    fun isVoiceInputVisible(): Boolean {
        return chat_voice_input_btn.visibility == View.VISIBLE
    }

    fun clearInputText() {
        chat_input_edit.setText("")
    }

    /**
     * Restores the normal input layout: the multi-panel is shown, the interval row and emoji panel
     * are hidden and the panel's state is cleared.
     */
    fun showMultiPanel() {
        initToolViews()
        chat_multi_panel?.visibility = View.VISIBLE
        chat_input_interval?.visibility = View.GONE
        chat_emoji_root.visibility = View.GONE
        chat_panel.clearPanel()
    }

    /**
     * Hides the emoji panel and the soft keyboard together through the panel-switch library, then
     * clears focus and restores the default panel icons.
     */
    fun hideEmojiPanel() {
        KPSwitchConflictUtil.hidePanelAndKeyboard(chat_emoji_root)
        chat_emoji_root.clearFocus()
        resetPanelIcons()
    }

    /**
     * Hides the connection banner whenever the IM state message is empty and otherwise shows that
     * text.
     */
    fun updateConnectionState() {
        val text = IMModel.instance.imStateMessage
        if (StringUtils.isEmpty(text)) {
            chat_im_state.visibility = View.GONE
        } else {
            chat_im_state.visibility = View.VISIBLE
            chat_im_state.text = text
        }
    }

    /**
     * The guard keeps an empty list from being scrolled to position -1; with 5 items the list
     * scrolls to position 4.
     */
    fun scrollToBottom() {
        if (adapter.itemCount > 0) {
            chat_content_list?.scrollToPosition(adapter.itemCount - 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imageSelector.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back closes the innermost layer first: an open emoji panel, then any views in the flash
     * unlock container. Only when neither is present does it go to the dispatcher's default
     * handling.
     */
    override fun onBackPressed() {
        resetPanelIcons()
        if (isEmojiPanelVisible()) {
            hideEmojiPanelIfVisible()
        } else if (chat_flash_unlock_container.childCount > 0) {
            chat_flash_unlock_container.removeAllViews()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Setup order matters here. initToolViews comes first because handleIntentExtras sets
     * mToolMenu's visibility. handleIntentExtras creates chatViewModel, which initMessageAdapter
     * and observeViewModel both read. The observers are attached before refreshMessages so the
     * first result is received.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        // This activity is stored in a shared static field; onDestroy clears it only if it still
        // holds this instance.
        ChatMessageViews.lifecycleOwner = this
        initToolViews()
        handleIntentExtras()
        initMessageAdapter()
        observeViewModel()
        chatViewModel.refreshMessages()
        bindClickListeners()
        bindChatPanelListeners()
        chat_voice_input_btn.setRecordAudioListener(ToggleVoiceButtonHolder(this))
        chat_content_container.setKeyBoardListener(KeyBoardListener(this))
        initImageSelector()
        KeyboardUtil.attach(this, chat_emoji_root, KeyboardVisibilityListener(this))
        KPSwitchConflictUtil.attach(
            chat_emoji_root,
            chat_emoji_btn,
            chat_input_edit,
            ChatActivityCallback(
                this
            )
        )
        chat_voice_btn.setOnClickListener(EmojiToggleClickListener(this))
        chat_input_edit.onKeyBoardHideListener = EmojiInputListener(this)
        EventBus.getDefault().register(this)
    }

    /**
     * Undoes onCreate: it stops EventBus delivery, removes the forever observer, which would
     * otherwise keep a reference to this activity, and cancels any pending flash countdown task.
     */
    override fun onDestroy() {
        chatViewModel.isLoading = false
        hideEmojiPanel()
        hideEmojiPanelIfVisible()
        EventBus.getDefault().unregister(this)
        // The check stops a newer chat instance that already replaced the shared owner from being
        // cleared by this older one.
        if (ChatMessageViews.lifecycleOwner == this) {
            ChatMessageViews.lifecycleOwner = null
        }
        newItemObserver?.let { chatViewModel.messageListLiveData.removeObserver(it) }
        BackgroundExecutor.cancel("flash_task_tag")
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BlockSuccessEvent) {
        if (event.uid == chatViewModel.chatUid) {
            finish()
        }
    }

    /**
     * Re-runs the setup for the new intent on the same activity. The lifecycle-bound observers are
     * removed first so observeViewModel does not add duplicates and old and new callbacks do not
     * both fire. EventBus registration and the keyboard attach calls from onCreate are not
     * repeated.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        chatViewModel.sendStateLiveData.removeObservers(this)
        chatViewModel.loadMessageUser().removeObservers(this)
        chatViewModel.errorCodeLiveData.removeObservers(this)
        sayHiTitleViewModel?.titleInfo?.removeObservers(this)
        initToolViews()
        handleIntentExtras()
        initMessageAdapter()
        observeViewModel()
        chatViewModel.refreshMessages()
        bindClickListeners()
        bindChatPanelListeners()
        chat_voice_input_btn.setRecordAudioListener(ToggleVoiceButtonHolder(this))
        chat_content_container.setKeyBoardListener(KeyBoardListener(this))
        initImageSelector()
    }

    override fun onPause() {
        super.onPause()
        AudioPlayerManager.stop()
    }

    /**
     * Codes 100 and 101 go to chatListDialogs and 3213 goes to the voice-input button; any other
     * code falls through to the base class.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 100 || requestCode == 101) {
            chatListDialogs?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else if (requestCode == 3213) {
            chat_voice_input_btn.handlePermissionResult(requestCode, permissions, grantResults)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * The image selector's state is restored before super, using the same selector that
     * onSaveInstanceState wrote from.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        imageSelector.restoreState(savedInstanceState)
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Refreshes the connection banner, logs a page view when the view model allows it, and passes
     * the visible item range to showPanel.
     */
    override fun onResume() {
        super.onResume()
        updateConnectionState()
        if (chatViewModel.isShowLoggedFlag()) {
            val params = Bundle()
            params.putString("page", "sayhi.chat")
            params.putString("item_id", chatViewModel.chatUid)
            MDLog.d("FirebaseLog", "event:pv params: $params", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("pv", params)
        }
        val linearLayoutManager = chat_content_list.getLayoutManager() as LinearLayoutManager
        // When nothing is visible, the layout manager returns -1 for both positions, and
        // showPanel's non-negative checks skip the scan.
        showPanel(
            linearLayoutManager.findFirstVisibleItemPosition(),
            linearLayoutManager.findLastVisibleItemPosition()
        )
        if (chatViewModel.isSelfMode) {
            updateFlashProgress()
        }
        chat_emoji_root.post(RefreshRunnable(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        imageSelector.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Stops the wave animation and records the keyboard status so the panel can restore it when
     * the screen returns.
     */
    override fun onStop() {
        super.onStop()
        chat_unlock_heart_wave.stop()
        chat_emoji_root.recordKeyboardStatus(window)
        resetPanelIcons()
    }

    /**
     * When this chat's flash match is unlocked, the progress is updated and the keyboard is
     * hidden. The screen then leaves self mode, hides the progress bar, watches the user result
     * and chat state, and reloads the messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlashUnlockEvent) {
        if (event.uid == chatViewModel.chatUid) {
            if (chatViewModel.isSelfMode) {
                updateFlashProgress()
                if (event.unlocked) {
                    val view = chat_input_edit
                    (AppContextHolder.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
                    chatViewModel.isSelfMode = false
                    updateFlashUnlockState()
                    userViewModel?.resultLiveData?.observe(this, FlashUnlockObserver(this))
                    chatViewModel.refreshMessages()
                    chatViewModel.stateLiveData.observe(this, ChatInitObserver(this))
                }
            }
        }
    }

    /** Runs the click action of custom messages between the given adapter positions. */
    fun showPanel(first: Int, last: Int) {
        // The range is checked as a whole and is not clamped. With 4 models, first=2 and last=5
        // skip every row because last is past the end, while first=1 and last=3 scan rows 1 to 3.
        if (first >= 0 && last >= 0) {
            if (first >= 0 && first < adapter.models.size) {
                if (last >= 0 && last < adapter.models.size && first <= last) {
                    for (index in first..last) {
                        val item = adapter.models[index] as ListItem<*>
                        if (item is BaseMessageItem<*>) {
                            val content = item.message.body as? CustomBody
                            val customData: ClickMessageCustomData? =
                                if (content != null && content.customArg1 == 100) {
                                    // The parsed data is cached on the body's payload, so each
                                    // custom message is parsed once and later scans reuse it.
                                    if (content.payload == null) {
                                        content.payload = ClickMessageCustomData.parse(content.customDataString)
                                    }
                                    content.payload as? ClickMessageCustomData
                                } else {
                                    null
                                }
                            // Only custom bodies whose customArg1 is 100 and whose action is
                            // non-empty start a RadioTask; every other row in the range is passed
                            // over.
                            if (customData != null && customData.action.isNotEmpty()) {
                                RadioParam.RadioTask(customData.action, this).execute()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles send-state events by count; counts other than 3, 4 and 5 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SendState) {
        when (event.count) {
            // Copies the status onto every row whose message id matches, but only for this chat's
            // user. The list is still redrawn and scrolled to the bottom even when the message is
            // null or belongs to another chat.
            3 -> {
                val message = event.message
                if (message != null) {
                    if (message.chatWith == chatViewModel.chatUid) {
                        for (item in adapter.models) {
                            if (item is BaseMessageItem<*>) {
                                if (item.message.id == message.id) {
                                    item.message.status = message.status
                                }
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged()
                scrollToBottom()
            }
            4 -> {
                adapter.notifyDataSetChanged()
            }
            // Finds the first sent text row with this message id and removes it, along with the
            // time row directly above it if there is one. For example, with [TimeItem,
            // TextSendItem(id=a)] the time row at index 0 is removed before the text row. The
            // message text is then put back into the input field and a dialog is shown.
            5 -> {
                val message = event.message ?: return
                val messageId = message.id ?: return
                var next: TextSendItem? = null
                for (tempmsg in adapter.models) {
                    if (tempmsg is TextSendItem && tempmsg.message.id == messageId) {
                        next = tempmsg
                        break
                    }
                }

                next ?: return
                // The index is taken before any removal, so it still points at the row just above
                // the text row.
                val indexPosition = adapter.models.indexOf(next) - 1
                if (indexPosition >= 0 && indexPosition < adapter.models.size && adapter.models.get(
                        indexPosition
                    ) is TimeItem
                ) {
                    val timeItem = adapter.models.get(indexPosition) as ListItem<*>
                    adapter.removeModel(timeItem)
                }

                adapter.removeModel(next)
                adapter.notifyDataSetChanged()
                val textContent = next.message.body as? TextBody
                if (textContent != null) {
                    chat_input_edit.setText(textContent.content)
                    val text = textContent.content
                    if (text != null) {
                        // Places the cursor after the restored text, so with "hello" the selection
                        // is at 5.
                        chat_input_edit.setSelection(text.length)
                    }
                }

                AnalyticsTracker.logPageView("chat.chat", "window.sensitive")
                val dialog = CommonDialog.newInstance()
                dialog.contentText = getString(R.string.msg_sensitive)
                dialog.cancelable = true
                dialog.confirmText = getString(R.string.msg_sensitive_edit)
                dialog.confirmListener = KeyboardShowCallback(this)
                dialog.show(supportFragmentManager, "")
            }
        }
    }

    /**
     * Updates the first row whose message id matches the uploaded one, then redraws and stops.
     * Only events of type 1 change a URL: audio messages (type 4) get a new file URL, and video
     * messages (type 5) get the same URL as both file and thumbnail. Other matching rows are only
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageUploadEvent) {
        // A logging failure is caught and written to MDLog, so the adapter update below still
        // runs.
        try {
            LogWriter.info(
                "imSession", "", "", 0, Process.myPid(), Thread.currentThread().getId(),
                Looper.getMainLooper().getThread().getId(), "MessageUploadEvent refresh"
            )
        } catch (e: Exception) {
            MDLog.e("Constants", "logi:${e.message}", null)
        }

        for (item in adapter.models) {
            if (item !is BaseMessageItem<*>) {
                continue
            }
            if (!item.message.id.equals(event.messageId)) {
                continue
            }
            if (event.type == 1) {
                val type = item.message.messageType
                if (type == 4) {
                    val audioContent = item.message.body as? AudioBody
                    if (audioContent != null) {
                        audioContent.fileUrl = event.url
                    }
                } else if (type == 5) {
                    val videoContent = item.message.body as? VideoBody
                    if (videoContent != null) {
                        videoContent.fileUrl = event.url
                        videoContent.thumbUrl = event.url
                    }
                }
            }
            adapter.notifyDataSetChanged()
            break
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlashCloseEvent) {
        ToastUtils.show(R.string.flash_chat_timeout, false)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LogoutEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EmptyState) {
        updateConnectionState()
    }

    /**
     * Count 0 keeps the screen on and count 1 lets it sleep again; any other count is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CounterState) {
        val log = "VoiceMessageEvent play:${event.count}"
        try {
            LogWriter.debug(
                "imChatView", "", "", 0, Process.myPid(), Thread.currentThread().getId(),
                Looper.getMainLooper().getThread().getId(), log
            )
        } catch (e: Exception) {
            MDLog.e("Constants", "logd:${e.message}", null)
        }
        when (event.count) {
            0 -> window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            1 -> window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChatRefreshEvent) {
        adapter.notifyDataSetChanged()
    }

    /**
     * In flash mode with a positive countdown, any pending task is cancelled before the new one is
     * posted under the same tag, so at most one CancelTaskRunnable is waiting. A zero or negative
     * value leaves the current task and progress unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlashCountDownEvent) {
        if (chatViewModel.isSelfMode) {
            val flashCountDown = VallaRiaRepository.matchExtraOf(chatViewModel.chatUid)
            if (flashCountDown > 0L) {
                BackgroundExecutor.cancel("flash_task_tag")
                BackgroundExecutor.postDelayed("flash_task_tag", CancelTaskRunnable(this), flashCountDown)
                updateFlashProgress()
            }
        }
    }

    /**
     * Closes a flash chat after the other user removes it; the toast uses the "he" text only when
     * the loaded user is known to be male, and the "she" text when the user is null or has any
     * other gender.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VallaRiaRemovedEvent) {
        if (chatViewModel.isSelfMode) {
            if (chatViewModel.chatUid == event.uid) {
                val bean = chatViewModel.messageUser
                if (bean != null && bean.gender == Gender.MALE) {
                    ToastUtils.show(R.string.flash_by_remove_he, false)
                } else {
                    ToastUtils.show(R.string.flash_by_remove_she, false)
                }
                finish()
            }
        }
    }

    fun updateInputState() {}

    companion object {
        /**
         * Opens a say-hi chat. An empty or null uid does nothing, and the current user's own uid
         * shows a toast instead of starting the screen.
         */
        fun startSayHi(activity: FragmentActivity, uid: String?) {
            if (StringUtils.isEmpty(uid)) {
                return
            }
            if (uid.equals(AccountManager.getCurrentUser().userId)) {
                ToastUtils.show(R.string.chat_forbid, false)
                return
            }
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("chat_uid", uid)
            intent.putExtra("chat_say_hi", true)
            activity.startActivity(intent)
        }

        /**
         * Opens a normal chat with an optional source tag. A null activity or empty uid does
         * nothing, and the user's own uid shows a toast. The extra keys must match the ones read
         * in handleIntentExtras.
         */
        fun startChat(activity: FragmentActivity?, uid: String?, from: String = "") {
            if (!StringUtils.isEmpty(uid) && activity != null) {
                if (uid.equals(AccountManager.getCurrentUser().userId)) {
                    ToastUtils.show(R.string.chat_forbid, false)
                    return
                }
                val intent = Intent(activity, ChatActivity::class.java)
                intent.putExtra("chat_uid", uid)
                intent.putExtra("from", from)
                activity.startActivity(intent)
            }
        }

        /**
         * Opens the chat in flash mode by setting flash_chat, which handleIntentExtras copies into
         * isSelfMode; it applies the same null, empty and own-uid checks as startChat.
         */
        fun startVallaRia(activity: FragmentActivity?, uid: String?) {
            if (!StringUtils.isEmpty(uid) && activity != null) {
                if (uid.equals(AccountManager.getCurrentUser().userId)) {
                    ToastUtils.show(R.string.chat_forbid, false)
                    return
                }
                val intent = Intent(activity, ChatActivity::class.java)
                intent.putExtra("chat_uid", uid)
                intent.putExtra("flash_chat", true)
                activity.startActivity(intent)
            }
        }
    }
}
