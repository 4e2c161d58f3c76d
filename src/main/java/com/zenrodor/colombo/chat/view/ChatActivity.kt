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
import com.zenrodor.colombo.chat.event.CloseAllChatEvent
import com.zenrodor.colombo.chat.event.CloseChatEvent
import com.zenrodor.colombo.chat.event.RefreshChatEvent
import com.zenrodor.colombo.chat.media.ChatMediaPlayer
import app.roundcorner.style.MessageActionDialog
import com.zenrodor.colombo.chat.view.list.PlaceholderItem
import com.zenrodor.colombo.chat.view.list.model.CustomMessageItem
import com.zenrodor.colombo.chat.view.list.model.DividerItem
import com.zenrodor.colombo.chat.view.list.model.EmojiSayHiItem
import com.zenrodor.colombo.chat.view.list.model.FlashInviteItem
import com.zenrodor.colombo.chat.view.list.model.ImageMessageItem
import com.zenrodor.colombo.chat.view.list.model.MessageItem
import com.zenrodor.colombo.chat.view.list.model.SayHiQuickItem
import com.zenrodor.colombo.chat.view.list.model.SystemItem
import com.zenrodor.colombo.chat.view.list.model.TextMessageItem
import com.zenrodor.colombo.chat.view.list.model.TypingItem
import com.zenrodor.colombo.chat.view.list.model.VideoMessageItem
import com.zenrodor.colombo.chat.view.list.tracker.ChatTracker
import app.sayhi.ChatFeedbackViewModel
import app.sayhi.ChatViewModel
import app.sayhi.SayHiTitleViewModel
import app.ui.list.ScrollPosHelper
import com.zenrodor.colombo.flash.event.FlashCountDownEvent
import com.zenrodor.colombo.flash.event.FlashRemovedEvent
import com.zenrodor.colombo.flash.event.FlashTimeoutEvent
import com.zenrodor.colombo.flash.event.FlashUnlockEvent
import com.zenrodor.colombo.flash.manager.FlashManager
import app.user.viewmodel.UserViewModel
import com.zenrodor.colombo.im.IMClient
import com.zenrodor.colombo.im.event.IMMessageEvent
import com.zenrodor.colombo.im.event.IMStateEvent
import com.zenrodor.colombo.im.event.VoiceMessageEvent
import com.zenrodor.colombo.router.ActionRouter
import com.zenrodor.framework.analytics.Analytics
import app.ui2.BaseActivity
import com.zenrodor.framework.config.AppConfig
import com.zenrodor.framework.domain.User
import app.recycler.items.FeedAdapter
import app.recycler.items.ListItem
import app.dragsort.MediaPickerReceiver
import com.zenrodor.framework.utils.StatusBarHelper
import app.ui.dialog.CommonDialog
import com.zenrodor.imsdk.model.AudioContent
import com.zenrodor.imsdk.model.CustomContent
import com.zenrodor.imsdk.model.TextContent
import com.zenrodor.imsdk.model.VideoContent
import app.log.ImLogger as LogWriter
import com.toolkit.util.StringUtil
import c.AppContext
import com.toolkit.util.permission.ChatListDialogs
import com.toolkit.util.task.TaskScheduler
import com.toolkit.util.toast.Toaster
import kotlinx.android.synthetic.main.activity_chat.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R

class ChatActivity : BaseActivity() {
    lateinit var adapter: FeedAdapter
    lateinit var chatViewModel: ChatViewModel
    lateinit var chatFeedbackViewModel: ChatFeedbackViewModel
    var sayHiTitleViewModel: SayHiTitleViewModel? = null
    var userViewModel: UserViewModel? = null
    lateinit var imageSelector: MediaPickerReceiver
    var chatListDialogs: ChatListDialogs? = null
    var scrollPosHelper: ScrollPosHelper? = null
    lateinit var mClearHistory: View
    lateinit var mBlacklist: View
    lateinit var mReport: View
    lateinit var mToolMenu: ImageView
    lateinit var mFlashRemove: View
    lateinit var mVipView: View
    var newItemObserver: Observer<ListItem<*>>? = null
    var typingItem: TypingItem? = null

    override fun initStatusBar() {
        if (!isStatusBarEnabled()) {
            MDLog.d("mmframework", "-----不设置状态栏", null)
        } else {
            setStatusBar(getStatusBarColor(), isLightStatusBar())
        }
        StatusBarHelper.setup(window)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            val decorView = window.getDecorView()

            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.activity_status_bar) // 设置状态栏颜色
    }

    fun showFragmentDialog(
        view: View?,
        uial: Boolean,
        item: ListItem<*>?,
        Position: Int
    ) {
        MessageActionDialog.show(
            supportFragmentManager,
            uial,
            item is ImageMessageItem || item is VideoMessageItem,
            MessageActionListener(this, item, Position)
        )
    }

    fun setVipViewVisible(visible: Boolean) {
        if (visible) {
            mVipView.visibility = View.VISIBLE
        } else {
            mVipView.visibility = View.INVISIBLE
        }
    }

    fun bindClickListeners() {

        chat_content_container?.setOnClickListener(ContentClickListener(this))

        chat_edit_send.setOnClickListener(SendMessageClickListener(this))

        chat_content_list.setOnTouchListener(ContentTouchListener(this))

        chat_input_container.setOnClickListener(InputContainerClickListener)

        chat_album_btn.setOnClickListener(StoragePermissionClickListener(this))
        chat_camera.setOnClickListener(CameraStoragePermissionClickListener(this))
        chat_toolbar_content?.setOnClickListener(ToolbarClickListener(this))

        //popupmenu
        val popupWindow = PopupWindow(this)
        val mLayoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mView = mLayoutInflater.inflate(R.layout.layout_chat_more, null)
        popupWindow.isFocusable = true
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = mView
        popupWindow.setBackgroundDrawable(null)

        mClearHistory = mView.findViewById(R.id.chat_more_clear_history)
        mBlacklist = mView.findViewById(R.id.chat_more_black_list)
        mReport = mView.findViewById(R.id.chat_more_report)
        mFlashRemove = mView.findViewById(R.id.chat_more_remove_flash)
        mClearHistory.setOnClickListener(
            DeleteHistoryClickListener(
                this,
                popupWindow
            )
        )
        mBlacklist.setOnClickListener(ChatSettingsClickListener(this, popupWindow))
        mReport.setOnClickListener(
            ChatProfileClickListener(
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
        chat_panel.setEmojiClickListener(EmojiInputListener(this))

        chat_panel.setSayHiQuickClickListener(SayHiQuickClickListener(this))
    }

    fun initMessageAdapter() {
        adapter = FeedAdapter()
        adapter.autoLoadMore = true
        adapter.addDataBinding(
            ItemShowListener(
                this,
                TextMessageItem.ViewHolder::class.java
            )
        )
        UserListAdapters.registerUserItem(adapter, this, chatViewModel.getUid())
        UserListAdapters.registerTipItem(adapter, this)
        adapter.addDataBinding(EmojiSayHiBinder(this, EmojiSayHiItem.ViewHolder::class.java))
        adapter.addDataBinding(SystemItemCallback(this, SystemItem.ViewHolder::class.java))
        adapter.addDataBinding(SayHiQuickMessageBinder2(this, SayHiQuickItem.ViewHolder::class.java))
        adapter.addDataBinding(FlashInviteBinder(this, FlashInviteItem.ViewHolder::class.java))
        adapter.addDataBinding(NoOpClickListener(this, PlaceholderItem.ViewHolder::class.java))
        UserListAdapters.registerSuperLikeCallback(adapter, this)
        UserListAdapters.registerAcceptInviteCallback(adapter, this, chatViewModel.getUid())
        UserListAdapters.registerVipPromoCallback(adapter, this, chatViewModel.getUid())
        UserListAdapters.registerFlashItem(adapter, this, chatViewModel.getUid())
        UserListAdapters.registerCardItem(adapter, this, chatViewModel.getUid())
        UserListAdapters.registerFlashUnlockCallback(adapter, FlashUnlockListener(this))

        chat_content_list?.setOnLoadMoreListener(LoadMoreListener(this))

        chat_content_list?.setAdapter(adapter)
        val llm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        chat_content_list?.setLayoutManager(llm)
        chat_content_list.setItemAnimator(null)

        scrollPosHelper = ScrollPosHelper(ScrollPosListener(this))
        scrollPosHelper?.attach(chat_content_list)
    }

    fun observeViewModel() {
        chatViewModel.getSession().observe(this, ChatMessageObserver(this))
        if (newItemObserver == null) {
            newItemObserver = ChatInitObserver(this)
        }
        newItemObserver?.let { chatViewModel.getNewItem().observeForever(it) }
        chatViewModel.getChatInfo().observe(this, ChatStateObserver(this))
        chatViewModel.getLoadState().observe(this, ChatListStateObserver(this))
        chatViewModel.getVipState().observe(this, ChatModelObserver(this))
    }

    fun initToolViews() {
        mToolMenu = findViewById<View>(R.id.tool_menu) as ImageView
        mVipView = findViewById(R.id.chat_toolbar_vip)
        mToolMenu.setVisibility(View.VISIBLE)
    }

    fun handleIntentExtras() {
        PhotonPushManager.getInstance().logPushClick(this@ChatActivity.getIntent())
        val userUid = intent.getStringExtra("chat_uid")
        val from = intent.getStringExtra("from") ?: ""
        val isSayHi = intent.getBooleanExtra("chat_say_hi", false)
        chatViewModel = ViewModelProviders.of(this).get(ChatViewModel::class.java)
        chatViewModel.setUid(userUid)
        chatViewModel.setSayHi(isSayHi)
        chatViewModel.setVallaRia(intent.getBooleanExtra("flash_chat", false))
        updateFlashUnlockState()
        if (isSayHi) {
            sayHiTitleViewModel = ViewModelProviders.of(this).get(SayHiTitleViewModel::class.java)
            chat_multi_panel?.setVisibility(View.GONE)
            chat_input_interval?.setVisibility(View.VISIBLE)
            mToolMenu.visibility = View.VISIBLE
            sayHiTitleViewModel?.load(userUid)
            sayHiTitleViewModel?.getTitle()?.observe(this, ToolbarNameObserver(this))
        } else {
            showMultiPanel()
        }
        if (chatViewModel.isVallaRia()) {
            userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
            userViewModel?.load(userUid)
        }
        chatFeedbackViewModel = ViewModelProviders.of(this).get(ChatFeedbackViewModel::class.java)
        chatFeedbackViewModel.setUid(userUid)
        chatFeedbackViewModel.setFrom(from)
    }

    fun isEmojiPanelVisible(): Boolean {
        val root = chat_emoji_root
        return root.visibility == View.VISIBLE
    }

    fun updateFlashProgress() {
        chat_flash_progress.text =
            StringBuilder().append(FlashManager.getProgress(chatViewModel.getUid())).append('%').toString()
        chat_unlock_heart_wave.progress = FlashManager.getProgress(chatViewModel.getUid())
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

    fun showTypingIndicator() {
        typingItem?.typing = true
        adapter.notifyDataSetChanged()
    }

    fun hideTypingIndicator() {
        typingItem?.typing = false
        adapter.notifyDataSetChanged()
    }

    fun addTypingItem() {
        typingItem = TypingItem()
        typingItem?.let { adapter.addModels(it) }

        scrollToBottom()
    }

    fun removeTypingItem() {
        typingItem?.let { adapter.removeModel(it) }
        typingItem = null
    }

    fun updateFlashUnlockState() {
        if (chatViewModel.isVallaRia()) {
            chat_flash_progress_container.visibility = View.VISIBLE
            updateFlashProgress()
        } else {
            chat_flash_progress_container.visibility = View.GONE
            chat_unlock_heart_wave.stop()
        }
        chat_flash_progress_container.setOnClickListener(FlashProgressClickListener(this))
    }

    fun setTypingTime(ts: Long) {
        typingItem?.timestamp = ts
    }

    fun initImageSelector() {
        imageSelector = MediaPickerReceiver(this, ImageSelectListener(this), false, "chat")
        imageSelector.imageDir = AppConfig.Dir.getImageDir()
        imageSelector.takePhotoListener = TakePhotoListener(this)
        imageSelector.selectorCallback = ImageSelectorCallback(this)
    }

    fun isVoiceInputVisible(): Boolean {
        return chat_voice_input_btn.visibility == View.VISIBLE
    }

    fun clearInputText() {
        chat_input_edit.setText("")
    }

    fun showMultiPanel() {
        initToolViews()
        chat_multi_panel?.visibility = View.VISIBLE
        chat_input_interval?.visibility = View.GONE
        chat_emoji_root.visibility = View.GONE
        chat_panel.clearPanel()
    }

    fun hideEmojiPanel() {
        KPSwitchConflictUtil.hidePanelAndKeyboard(chat_emoji_root)
        chat_emoji_root.clearFocus()
        resetPanelIcons()
    }

    fun updateConnectionState() {
        val text = IMClient.getInstance().getStateText()
        if (StringUtil.isEmpty(text)) {
            chat_im_state.visibility = View.GONE
        } else {
            chat_im_state.visibility = View.VISIBLE
            chat_im_state.text = text
        }
    }

    fun scrollToBottom() {
        if (adapter.itemCount > 0) {
            chat_content_list?.j(adapter.itemCount - 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imageSelector.onActivityResult(requestCode, resultCode, data)
    }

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        ChatTracker.owner = this
        initToolViews()
        handleIntentExtras()
        initMessageAdapter()
        observeViewModel()
        chatViewModel.loadMessages()
        bindClickListeners()
        bindChatPanelListeners()
        chat_voice_input_btn.setRecordAudioListener(VoiceRecordListener(this))
        chat_content_container.setKeyBoardListener(KeyBoardListener(this))
        initImageSelector()
        KeyboardUtil.attach(this, chat_emoji_root, EmojiPanelTouchListener(this))
        KPSwitchConflictUtil.attach(
            chat_emoji_root,
            chat_emoji_btn,
            chat_input_edit,
            EmojiToggleClickListener(
                this
            )
        )
        chat_voice_btn.setOnClickListener(VoiceButtonClickListener(this))
        chat_input_edit.setOnKeyBoardHideListener(KeyboardVisibilityListener(this))
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        chatViewModel.setActive(false)
        hideEmojiPanel()
        hideEmojiPanelIfVisible()
        EventBus.getDefault().unregister(this)
        if (ChatTracker.owner == this) {
            ChatTracker.owner = null
        }
        newItemObserver?.let { chatViewModel.getNewItem().removeObserver(it) }
        TaskScheduler.cancel("flash_task_tag")
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CloseChatEvent) {
        if (event.uid == chatViewModel.getUid()) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        initToolViews()
        handleIntentExtras()
        initMessageAdapter()
        observeViewModel()
        chatViewModel.loadMessages()
        bindClickListeners()
        bindChatPanelListeners()
        chat_voice_input_btn.setRecordAudioListener(VoiceRecordListener(this))
        chat_content_container.setKeyBoardListener(KeyBoardListener(this))
        initImageSelector()
    }

    override fun onPause() {
        super.onPause()
        ChatMediaPlayer.pause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 100 || requestCode == 101) {
            chatListDialogs?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else if (requestCode == 3213) {
            chat_voice_input_btn.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        imageSelector.restoreState(savedInstanceState)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        updateConnectionState()
        if (chatViewModel.isSayHi()) {
            val params = Bundle()
            params.putString("page", "sayhi.chat")
            params.putString("item_id", chatViewModel.getUid())
            MDLog.d("FirebaseLog", "event:pv params: $params", null)
            Analytics.firebaseAnalytics?.logEvent("pv", params)
        }
        val linearLayoutManager = chat_content_list.getLayoutManager() as LinearLayoutManager
        showPanel(
            linearLayoutManager.findFirstVisibleItemPosition(),
            linearLayoutManager.findLastVisibleItemPosition()
        )
        if (chatViewModel.isVallaRia()) {
            updateFlashProgress()
        }
        chat_emoji_root.post(RefreshRunnable(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        imageSelector.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        chat_unlock_heart_wave.stop()
        chat_emoji_root.recordKeyboardStatus(window)
        resetPanelIcons()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlashUnlockEvent) {
        if (event.uid == chatViewModel.getUid()) {
            if (chatViewModel.isVallaRia()) {
                updateFlashProgress()
                if (event.unlocked) {
                    val view = chat_input_edit
                    (AppContext.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
                    chatViewModel.setVallaRia(false)
                    updateFlashUnlockState()
                    userViewModel?.getUserInfo()?.observe(this, FlashSuccessObserver(this))
                    chatViewModel.loadMessages()
                    chatViewModel.getChatInfo().observe(this, VallaRiaStateObserver(this))
                }
            }
        }
    }

    /** Runs the click action of custom messages between the given adapter positions. */
    fun showPanel(first: Int, last: Int) {
        if (first >= 0 && last >= 0) {
            if (first >= 0 && first < adapter.models.size) {
                if (last >= 0 && last < adapter.models.size && first <= last) {
                    for (index in first..last) {
                        val item = adapter.models[index] as ListItem<*>
                        if (item is CustomMessageItem) {
                            val content = item.message.content as? CustomContent
                            val customData: ClickMessageCustomData? =
                                if (content != null && content.type == 100) {
                                    if (content.customData == null) {
                                        content.customData = ClickMessageCustomData.parse(content.data)
                                    }
                                    content.customData as? ClickMessageCustomData
                                } else {
                                    null
                                }
                            if (customData != null && customData.action.isNotEmpty()) {
                                ActionRouter.Builder(customData.action, this).execute()
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IMMessageEvent) {
        when (event.type) {
            3 -> {
                val message = event.message
                if (message != null) {
                    if (message.remoteId == chatViewModel.getUid()) {
                        for (item in adapter.models) {
                            if (item is MessageItem) {
                                if (item.message.messageId == message.messageId) {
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
            5 -> {
                val message = event.message ?: return
                val messageId = message.messageId ?: return
                var next: TextMessageItem? = null
                for (tempmsg in adapter.models) {
                    if (tempmsg is TextMessageItem && tempmsg.message.messageId == messageId) {
                        next = tempmsg
                        break
                    }
                }

                next ?: return
                val indexPosition = adapter.models.indexOf(next) - 1
                if (indexPosition >= 0 && indexPosition < adapter.models.size && adapter.models.get(
                        indexPosition
                    ) is DividerItem
                ) {
                    val tp5 = adapter.models.get(indexPosition) as ListItem<*>
                    adapter.removeModel(tp5)
                }

                adapter.removeModel(next)
                adapter.notifyDataSetChanged()
                val textContent = next.message.content as? TextContent
                if (textContent != null) {
                    chat_input_edit.setText(textContent.text)
                    val text = textContent.text
                    if (text != null) {
                        chat_input_edit.setSelection(text.length)
                    }
                }

                Analytics.tracker.log("chat.chat", "window.sensitive")
                val dialog = CommonDialog.newInstance()
                dialog.content = getString(R.string.msg_sensitive)
                dialog.cancelable = true
                dialog.positiveText = getString(R.string.msg_sensitive_edit)
                dialog.clickListener = SensitiveDialogClickListener(this)
                dialog.show(supportFragmentManager, "")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageUploadEvent) {
        try {
            LogWriter.info(
                "imSession", "", "", 0, Process.myPid(), Thread.currentThread().getId(),
                Looper.getMainLooper().getThread().getId(), "MessageUploadEvent refresh"
            )
        } catch (e: Exception) {
            MDLog.e("Constants", "logi:${e.message}", null)
        }

        for (item in adapter.models) {
            if (item !is MessageItem) {
                continue
            }
            if (!item.message.messageId.equals(event.messageId)) {
                continue
            }
            val type = event.type
            if (type == 1) {
                if (type == 4) {
                    val audioContent = item.message.content as? AudioContent
                    if (audioContent != null) {
                        audioContent.url = event.url
                    }
                } else if (type == 3) {
                    val videoContent = item.message.content as? VideoContent
                    if (videoContent != null) {
                        videoContent.url = event.url
                        videoContent.thumbUrl = event.url
                    }
                }
            }
            adapter.notifyDataSetChanged()
            break
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlashTimeoutEvent) {
        Toaster.show(R.string.flash_chat_timeout, false)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CloseAllChatEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IMStateEvent) {
        updateConnectionState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VoiceMessageEvent) {
        val log = "VoiceMessageEvent play:${event.status}"
        try {
            LogWriter.debug(
                "imChatView", "", "", 0, Process.myPid(), Thread.currentThread().getId(),
                Looper.getMainLooper().getThread().getId(), log
            )
        } catch (e: Exception) {
            MDLog.e("Constants", "logd:${e.message}", null)
        }
        when (event.status) {
            0 -> window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            1 -> window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshChatEvent) {
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlashCountDownEvent) {
        if (chatViewModel.isVallaRia()) {
            val flashCountDown = FlashManager.getRemainTime(chatViewModel.getUid())
            if (flashCountDown > 0L) {
                TaskScheduler.cancel("flash_task_tag")
                TaskScheduler.postDelayed("flash_task_tag", FlashUnlockObserver(this), flashCountDown)
                updateFlashProgress()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlashRemovedEvent) {
        if (chatViewModel.isVallaRia()) {
            if (chatViewModel.getUid() == event.uid) {
                val bean = chatViewModel.getChatUser()
                if (bean != null && bean.gender == User.Gender.MALE) {
                    Toaster.show(R.string.flash_by_remove_he, false)
                } else {
                    Toaster.show(R.string.flash_by_remove_she, false)
                }
                finish()
            }
        }
    }

    fun updateInputState() {}

    companion object {
        fun startSayHi(activity: FragmentActivity, uid: String?) {
            if (StringUtil.isEmpty(uid)) {
                return
            }
            if (uid.equals(AccountManager.getCurrentUser().userId)) {
                Toaster.show(R.string.chat_forbid, false)
                return
            }
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("chat_uid", uid)
            intent.putExtra("chat_say_hi", true)
            activity.startActivity(intent)
        }

        fun startChat(activity: FragmentActivity?, uid: String?, from: String = "") {
            if (!StringUtil.isEmpty(uid) && activity != null) {
                if (uid.equals(AccountManager.getCurrentUser().userId)) {
                    Toaster.show(R.string.chat_forbid, false)
                    return
                }
                val intent = Intent(activity, ChatActivity::class.java)
                intent.putExtra("chat_uid", uid)
                intent.putExtra("from", from)
                activity.startActivity(intent)
            }
        }

        fun startVallaRia(activity: FragmentActivity?, uid: String?) {
            if (!StringUtil.isEmpty(uid) && activity != null) {
                if (uid.equals(AccountManager.getCurrentUser().userId)) {
                    Toaster.show(R.string.chat_forbid, false)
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
