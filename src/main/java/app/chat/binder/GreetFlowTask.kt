/*
 * Looks up whether an IM session with the user exists, then either sends the feed greet at once or
 * defers it behind a confirmation. A GreetDialogCallback is made only when
 * GreetHelper.invert(exist) is true, the relation is GREET or GREETED_BY, and no greeting is
 * cached. ActionUtils.confirmGreeting then holds the callback, and sending waits for
 * onDialogConfirmed.
 */
package app.chat.binder

import androidx.fragment.app.FragmentActivity
import app.im2.IMDatabaseManager
import app.chat.binder.ActionUtils
import app.chat.im.RefreshCallback
import app.data.model.RelationState

class GreetFlowTask(
    val userItem: FeedUserItem,
    val activity: FragmentActivity,
    val greetTarget: RefreshCallback?,
    val uid: String,
    val source: String,
    val extra: String
): Runnable {
    override fun run() {
        val exist = IMDatabaseManager.getInstance().isSessionExist2(1, userItem.userId)
        val greetDialogCallback = if (GreetHelper.invert(exist)) {
            val relation = userItem.relation
            val greeted = relation == RelationState.GREETED_BY || relation == RelationState.GREET
            if (!greeted) {
                null
            } else if (ActionUtils.getGreeting(userItem.userId) != null) {
                null
            } else {
                GreetDialogCallback(this, exist)
            }
        } else {
            null
        }
        if (greetDialogCallback == null) {
            GreetHelper.sendFeedGreet(activity, userItem, greetTarget, exist, uid, source, extra)
        } else {
            ActionUtils.confirmGreeting(
                userItem.userId,
                greetDialogCallback
            )
        }
    }
}
