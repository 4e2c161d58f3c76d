/*
 * Shows one flash chat's progress percent and remaining time. showVallaRiaInfo fills in the uid,
 * progress and remaining time before showing the dialog. onCreateView binds the views, draws those
 * values and queries the server; VallaRiaCallback then overwrites the fields and calls the refresh
 * methods. While registered, the dialog listens on EventBus for FlashState events that name its
 * uid and queries again. onDestroy unregisters and cancels the outstanding request.
 */
package flash.chat.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.graphql.VallaRiaInfoQuery
import app.media.util.MediaUtils
import e.n.c.network.ApolloClientUtils
import app.ui.dialog.BaseDialog
import app.resources.strings2.util.CollectionUtils
import androidx.fragment.app.FragmentManager
import com.zenrodor.colombo.chat.view.WaveView
import common.thread.BackgroundExecutor
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.ApolloQueryCall
import flash.model.FlashState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R

class VallaRiaInfoDialog : BaseDialog() {

    private var closeButton: View? = null
    private var uid: String? = null
    private var progress: Int = 0
    private var remainMillis: Long = 0
    private var progressTextView: TextView? = null
    private var percentView: TextView? = null
    private var remainTimeView: TextView? = null
    private var waveView: WaveView? = null
    /**
     * Holds the latest query so it can be cancelled on a new query or on destroy.
     */
    private var pendingRequest: ApolloQueryCall<VallaRiaInfoQuery.VallaRiaInfoData>? = null

    fun setUid(uid: String) {
        this.uid = uid
    }

    /**
     * The setters only store values; refreshProgress or refreshRemainTime must be called to show
     * them.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
    }

    fun setRemainTime(remainMillis: Long) {
        this.remainMillis = remainMillis
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_flash_chat_info, container, false)
        remainTimeView = view.findViewById(R.id.flash_dialog_info_time)
        progressTextView = view.findViewById(R.id.flash_dialog_progress)
        percentView = view.findViewById(R.id.dialog_flash_progress)
        waveView = view.findViewById(R.id.dialog_flash_heart_progress)
        closeButton = view.findViewById(R.id.flash_close)
        closeButton?.setOnClickListener(FlashCloseListener(this))
        // Drawing the values passed to showVallaRiaInfo first means they are visible before any
        // response arrives.
        refreshRemainTime()
        refreshProgress()
        queryFlashChats()

        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        pendingRequest?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlashState) {
        // Only events whose text equals this dialog's uid trigger a new query, so updates for
        // other flash chats are ignored.
        if (event.text == uid) {
            queryFlashChats()
        }
    }

    fun queryFlashChats() {
        // Cancelling first keeps a single request per dialog; the cancel also happens when the uid
        // turns out to be invalid and no new query is sent.
        pendingRequest?.cancel()
        val uid = this.uid
        // Only a non-empty numeric uid is queried, and it is sent as a one-element uid list.
        if (uid.isNullOrEmpty() || !CollectionUtils.isNumeric(uid)) return
        pendingRequest = ApolloClientUtils.getInstance().apolloClient.query(VallaRiaInfoQuery.builder().uidList(CollectionUtils.toList(*arrayOf(uid))).build())
        pendingRequest?.enqueue(ApolloCallback(VallaRiaCallback(this@VallaRiaInfoDialog), BackgroundExecutor.getExecutor()))
    }

    fun refreshProgress() {
        progressTextView?.text = getString(R.string.flash_progress, "$progress%")
        percentView?.text = "$progress%"
        waveView?.setProgress(progress)
    }

    fun refreshRemainTime() {
        // A value of zero hides the time view entirely.
        if (remainMillis == 0L) {
            remainTimeView?.visibility = View.GONE
        } else {
            remainTimeView?.visibility = View.VISIBLE

            remainTimeView?.text = when {
                // Values are rounded to the nearest unit: 5,400,000 ms (1.5 h) gives 2 and the
                // plural hours string, 3,600,000 ms gives 1 and the singular, and 89,000 ms rounds
                // to 1 minute.
                remainMillis >= 60 * 60 * 1000 -> {
                    val hours = Math.round(remainMillis.toDouble() / (1000 * 60 * 60))
                    if (hours > 1) getString(R.string.flash_remain_hours, hours)
                    else getString(R.string.flash_remain_hour, hours)
                }
                remainMillis >= 60 * 1000 -> {
                    val minutes = Math.round(remainMillis.toDouble() / (1000 * 60))
                    if (minutes > 1) getString(R.string.flash_remain_minutes, minutes)
                    else getString(R.string.flash_remain_minute, minutes)
                }
                else -> {
                    // Anything under a minute, including negative non-zero values, is shown as 1
                    // minute.
                    getString(R.string.flash_remain_minute,1)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {

        fun showVallaRiaInfo(
            fragmentManager: FragmentManager,
            uid: String,
            progress: Int,
            remainTime: Long
        ) {
            // The values are set before showSafely so that onCreateView can draw them.
            val dialog = VallaRiaInfoDialog()
            dialog.setUid(uid)
            dialog.setProgress(progress)
            dialog.setRemainTime(remainTime)
            dialog.showSafely(fragmentManager, "")
        }
    }
}
