/*
 * Decides what tapping greet on a feed user does, checking in order. A blocked user gets a toast,
 * and a non-stranger may go straight to chat. A greeted relation with a cached greeting is checked
 * in the background by GreetCheckTask. An account barred from greeting sees the block dialog, and
 * anything left opens SayHiDialog. Each branch ends the run, so only one screen or dialog results.
 */
package app.chat.binder

import androidx.fragment.app.FragmentActivity
import app.account.AccountManager
import app.chat.binder.ActionUtils
import app.chat.im.RefreshCallback
import app.roundcorner.style.SayHiDialog
import app.data.model.RelationState
import app.report.BlockDocumentHolder
import app.base.util.thread.ThreadUtils
import base.util.ToastUtils
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.colombo.im.view.SystemPushDialogActivity
import sg.olaa.chat.R

class FeedGreetTask(
    private val userItem: FeedUserItem,
    private val allowGreet: Boolean,
    private val activity: FragmentActivity,
    private val greetTarget: RefreshCallback?,
    private val uid: String,
    private val source: String,
    private val extra: String
) : Runnable {


    override fun run() {
        if (userItem.blocked) {
            ToastUtils.show(R.string.user_block, false)
            return
        }
        // Direct chat is taken only when GreetHelper.invert(allowGreet) is false and the relation
        // is anything but STRANGER.
        if (!GreetHelper.invert(allowGreet)) {
            val relation = userItem.relation
            if (relation != RelationState.STRANGER) {
                ChatActivity.startChat(activity, userItem.userId)
                return
            }
        }
        val relation = userItem.relation
        if ((relation == RelationState.GREETED_BY || relation == RelationState.GREET)
                && ActionUtils.getGreeting(userItem.userId) != null) {
            val greeting = ActionUtils.getGreeting(userItem.userId)
            if (greeting != null) {
                ThreadUtils.execute(2,
                        GreetCheckTask(userItem.userId, greeting, activity))
            }
            return
        }

        val user = AccountManager.instance.user
        val greetingBlocked = user?.let {
            it.blockStatusMap?.get("blockGreeting")
        }
        var blocked = false
        // A true blockGreeting flag with no blockGreeting dialog in the block document leaves
        // blocked false, so the say-hi dialog still opens.
        if (greetingBlocked != null && greetingBlocked) {
            val doc = BlockDocumentHolder.getInstance().blockDocument
            val dialog = doc?.blockGreeting
            if (dialog != null) {
                SystemPushDialogActivity.start(activity, dialog)
                blocked = true
            }
        }
        if (blocked) {
            return
        }
        SayHiDialog.show(userItem, greetTarget, uid, activity, source, extra)
    }

}
