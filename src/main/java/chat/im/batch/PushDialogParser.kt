/*
 * Applies a pushed account update parsed from JSON. It starts BlockDocumentTask when any block
 * flag is set, copies the block status and account type onto the current user, and refreshes three
 * analytics user properties. It posts a DialogEvent when the payload asks for a dialog. Any
 * exception is logged and reported with a toast instead of propagating.
 */
package chat.im.batch

import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.dragsort.GsonUtils
import app.data.model.ReviewState
import app.report.BlockDocumentTask
import app.report.SingletonHolder
import framework.task.BackgroundTaskHelper
import base.util.ToastUtils
import chat.im.state.DialogEvent
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.common.model.domain.PushDialogReceiveData
import org.greenrobot.eventbus.EventBus

/**
 * push dialog 解析
 *
 */
object PushDialogParser {
    fun handlePushDialog(data: String) {
        try {
            // 解析 push dialog 数据
            val pushData = GsonUtils.fromJson(data, PushDialogReceiveData::class.java)
            // A null parse result ends handling with no changes.
            pushData ?: return
            if (hasBlockedStatus(pushData.blockStatusMap)) {
                //当前账户被冻结
                BackgroundTaskHelper.execute(2, SingletonHolder.hashCode(), BlockDocumentTask())
            }
            // The pushed map replaces the user's even when it is null; with no current user these
            // calls do nothing.
            AccountManager.getInstance().user?.blockStatusMap = pushData.blockStatusMap

            val accountTypeReview = ReviewState.fromValue(pushData.accountType)
            AccountManager.getInstance().user?.setUserAccountType(accountTypeReview)
            AccountManager.getInstance().user?.apply {
                AnalyticsTracker.analytics?.setUserProperty("sex", gender?.name?:" ")
                AnalyticsTracker.analytics?.setUserProperty("score", accountType?.code?:" ")
                AnalyticsTracker.analytics?.setUserProperty("years", age?.toString() ?: " ")
            }
            // 展示dialog
            val dialogData = pushData.dialogData
            // Posted only when showDialog is exactly true and dialog data is present.
            if ((pushData.showDialog == true) && ((dialogData != null))) {
                val event = DialogEvent()
                event.dialogData = dialogData
                EventBus.getDefault().post(event)
            }
        } catch (e: Exception) {
            MDLog.printErrStackTrace("common", e)
            ToastUtils.show("parsePushDialog失败啦")
        }
    }

    /**
     * 检查帐号是否被冻结
     */
    fun hasBlockedStatus(blockStatusMap: Map<String, Boolean>?): Boolean {
        // Returns true as soon as any value is true. A null map, an empty map, or an all-false map
        // such as {a=false} gives false.
        if (blockStatusMap == null) return false
        for ((key, value) in blockStatusMap) {
            if (value) {
                return true
            }
        }
        return false
    }
}
