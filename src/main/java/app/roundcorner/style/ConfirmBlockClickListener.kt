/*
 * Handles the submit button of ChatSessionBlockDialog. Once a reason is chosen, flash mode logs a
 * matching-delete analytics event and sends RemoveVallaRiaMutation. Normal mode instead sends
 * BlockUserMutation and hands a blacklist-confirm event to an observer. Both paths then dismiss
 * the dialog. With no reason chosen, the listener only shows a toast.
 */
package app.roundcorner.style

import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.util.Log
import android.view.View
import app.analytics.AnalyticsTracker
import app.chat.im.BlockUserCallback
import app.chat.im.ClickEventObserver
import app.chat.im.VallaRiaRemoveCallback
import app.chat.im.UserInfoRepository
import app.graphql.BlockUserMutation
import app.graphql.RemoveVallaRiaMutation
import app.log.ImLogger
import e.n.c.network.ApolloClientUtils
import c.A.N
import common.thread.BackgroundExecutor
import base.util.ToastUtils
import e.b.a.c.a_2
import e.b.a.h_2
import sg.olaa.chat.R

class ConfirmBlockClickListener(val holder: ChatSessionBlockDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (holder.reasonSelected) {
            val uid = holder.uid
            val from = holder.from
            val reason = holder.reason
            if (holder.flashMode) {
                val bundle = Bundle().apply {
                    putString("page", "notice.matching")
                    putString("action", "delete.matching")
                }
                bundle.putString("item_id", uid)
                // Any other from value leaves source unset in the event.
                when (holder.from) {
                    "flash_chat" -> bundle.putString("source", "matching_chat")
                    "flash_session" -> bundle.putString("source", "matching_list")
                }
                bundle.putString("reason", reason)
                Log.i("FirebaseLog", "event:click params: $bundle")
                AnalyticsTracker.analytics?.logEvent("click", bundle)
                // Logging failures are caught and printed so they cannot stop the removal request
                // that follows.
                try {
                    ImLogger.instance.log("BlockModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                        Looper.getMainLooper().thread.id, "removeVallaRia,uid:$uid")
                } catch (e: Exception) {
                    println("logi:${e.message}")
                }
                // An empty uid skips the request, but the analytics event above has already been
                // sent and the dialog still closes.
                if (uid.isNullOrEmpty().not()) {
                    val builder = RemoveVallaRiaMutation.builder()
                    builder.uid = uid
                    N.a(builder.uid, "uid == null")
                    // The result is handled by VallaRiaRemoveCallback on the BackgroundExecutor
                    // executor.
                    ApolloClientUtils.getInstance().apolloClient.a<RemoveVallaRiaMutation.Data>(RemoveVallaRiaMutation(builder.uid)).a(a_2.a)
                        .a(h_2(VallaRiaRemoveCallback(uid), BackgroundExecutor.getExecutor()))
                }
            } else {
                // Wrapped the same way as the flash branch, so a logging failure cannot stop the
                // block request.
                try {
                    ImLogger.instance.error("imBlack", "", "", 0, Process.myPid(), Thread.currentThread().id,
                        Looper.getMainLooper().thread.id, "BlockModel blackList uid:$uid")
                } catch (e: Exception) {
                    println("loge:${e.message}")
                }
                // As in the flash branch, an empty uid sends no request; the analytics bundle
                // below is still built and observed.
                if (uid.isNullOrEmpty().not()) {
                    val builder = BlockUserMutation.builder()
                    builder.uid = uid
                    N.a(builder.uid, "uid == null")
                    // The result goes to BlockUserCallback on the BackgroundExecutor executor.
                    ApolloClientUtils.getInstance().apolloClient.a<BlockUserMutation.Data>(BlockUserMutation(builder.uid)).a(a_2.a)
                        .a(h_2(BlockUserCallback(uid), BackgroundExecutor.getExecutor()))
                }
                // Unlike the flash branch, this event is not logged directly here; it is passed to
                // the observer registered below.
                val item = Bundle().apply {
                    putString("page", "notice.system")
                    putString("action", "blacklist.confirm")
                }
                item.putString("reason", reason)
                // Only chat_session and chat map to a source; other from values leave it unset.
                when (from) {
                    "chat_session" -> item.putString("source", "chat_list")
                    "chat" -> item.putString("source", "chat_msgsetting")
                }
                // The analytics bundle goes to ClickEventObserver attached to the user data for
                // uid while this dialog lives.
                UserInfoRepository.getUserLiveData(uid).observe(holder, ClickEventObserver(item))
            }
            // The dialog closes right after the requests are queued and does not wait for their
            // results.
            holder.dismissSafely()
        } else {
            // The dialog stays open so that the user can still choose a reason.
            ToastUtils.show(R.string.dialog_check_reason, false)
        }
    }
}
