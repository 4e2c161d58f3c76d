/*
 * On confirmation, sends the feed greet using the flow task's stored fields and the allowed flag
 * captured here.
 */
package app.chat.binder

import app.chat.binder.ActionUtils

class GreetDialogCallback(val flowTask: GreetFlowTask, val allowed: Boolean): ActionUtils.ConfirmCallback {
    override fun onDialogConfirmed() {
        GreetHelper.sendFeedGreet(flowTask.activity, flowTask.userItem, flowTask.greetTarget, allowed, flowTask.uid, flowTask.source, flowTask.extra)
    }
}
