package app.im2

import android.app.Application
import app.account.AccountManager
import app.base.util.thread.ThreadUtils
import app.im.ConnectionListener
import app.im.EmptySyncListener
import app.im.SayHiBatchListener
import app.im.model.Message2
import com.galravan.mdlog.MDLog
import com.galravan.photon.im.PhotonIMClient

/**
 * Process-wide singleton over PhotonIMClient, created lazily through the holder object.
 */
class IMModel private constructor() {

    private var listener: ImClientDelegate? = null
    private var callback: ImEventHandler? = null
    private val customMessageHandler = app.im.ImMessageReceiver()
    private val messageHandler = SayHiBatchListener()
    var currentUserId: String = ""
    var imState = 0

    /** True once attachUser has opened the logged-in user's IM database. */
    var isAttached = false
        private set

    /** The IM state line of the chat list: empty once authenticated, else the state's text. */
    val imStateMessage: String
        get() = if (imState == 1) "" else IMStateStrings.getStateText(imState)

    companion object {
        @get:JvmName("instance")
        val instance: IMModel
            get() = InstanceHolder.INSTANCE

        @JvmStatic
        fun getInstance(): IMModel = instance

        @JvmStatic
        fun getListener(imModel: IMModel): ImClientDelegate? = imModel.listener

        @JvmStatic
        fun getCallback(imModel: IMModel): ImEventHandler? = imModel.callback

        @JvmStatic
        fun getCustomMessageHandler(imModel: IMModel): app.im.ImMessageReceiver = imModel.customMessageHandler

        @JvmStatic
        fun getMessageHandler(imModel: IMModel): SayHiBatchListener = imModel.messageHandler

        @JvmStatic
        fun setImState(imModel: IMModel, state: Int) {
            imModel.imState = state
        }
    }

    private object InstanceHolder {
        val INSTANCE: IMModel = IMModel()
    }

    /**
     * 初始化IM
     */
    fun init2(application: Application, appId: String) {
        // The DB mode is set right after init, before any login runs.
        PhotonIMClient.getInstance().init(application, appId)
        PhotonIMClient.getInstance().setDBMode(1)
        init()
    }

    /**
     * Registers the app's listeners on the client: IM state, sync events, received messages and
     * resends.
     */
    fun init() {
        val delegate = ConnectionListener(this)
        listener = delegate
        callback = EmptySyncListener()
        setStateListener(delegate)
        setReSendCallback()
        PhotonIMClient.getInstance().setPhotonIMSyncEventListener(ImSyncEventListener(this))
        PhotonIMClient.getInstance().setPhotonIMMessageReceiver(ImMessageReceiver(this))
    }

    /**
     * 登录IM
     */
    fun login2(userId: String, token: String, extraMap: Map<String, String>?) {
        MDLog.i("imModel", "loginIm userId:$userId", null)
        // The server type is set again on every login, before login is called.
        PhotonIMClient.getInstance().setPhotonIMServerType(1)
        currentUserId = userId
        PhotonIMClient.getInstance().login(userId, token, extraMap)
    }

    /**
     * Opens the logged-in user's IM database; without a user id nothing is attached.
     */
    fun attachUser() {
        val userId = AccountManager.getInstance().userId ?: return
        PhotonIMClient.getInstance().attachUserId(userId)
        currentUserId = userId
        isAttached = true
    }

    /**
     * Fetches the IM token on a worker thread and logs in with it; a failed fetch sets state 10.
     */
    fun fetchToken() {
        ThreadUtils.execute(2, ImTokenTask(this))
    }

    /** The last IM state; 10 means the token could not be fetched. */
    fun getImStatus(): Int = imState

    /**
     * 退出IM
     */
    fun logout2() {
        PhotonIMClient.getInstance().logout()
        PhotonIMClient.getInstance().detachUserId()
    }

    fun setReSendCallback() {
        PhotonIMClient.getInstance().setPhotonIMReSendCallback(ImReSendCallback())
    }

    /**
     * 监听IM连接状态
     */
    fun setStateListener(stateChangeListener: app.im.InitCallback?) {
        PhotonIMClient.getInstance().setPhotonIMStateListener(ImStateListener(stateChangeListener))
    }

    /**
     * 发送消息
     *
     * @param message      消息实体类
     * @param sendCallback 消息发送监听
     */
    fun sendMessage2(message: Message2, sendCallback: ImSendCallback?) {
        // A null sendCallback is allowed; MessageSendCallback then drops the result.
        PhotonIMClient.getInstance().sendMessage(
            Message2.toPhotonMessage(message),
            MessageSendCallback(sendCallback)
        )
    }


    fun sendReadMessage2(
        from: String,
        to: String,
        msgId: List<String>,
        sendCallback: ImSendCallback?
    ) {
        // All ids in msgId go in a single call; a null callback is allowed.
        PhotonIMClient.getInstance()
            .sendReadMessage(from, to, msgId, ReadReceiptCallback(sendCallback))
    }

    /**
     * Returns the same shared object as IMDatabaseManager.instance.
     */
    fun getIMDatabaseManager(): IMDatabaseManager {
        return IMDatabaseManager.instance
    }
}
