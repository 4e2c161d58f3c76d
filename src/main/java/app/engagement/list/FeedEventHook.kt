/*
 * Routes clicks on like-notification rows to analytics and navigation. getClickableViews lists the
 * clickable views, and onItemClick branches on which one was tapped: the image opens the feed
 * details screen, and the portrait or info container opens the user profile. Each branch builds a
 * Bundle of event parameters, logs it with the "FirebaseLog" tag and sends it as a Firebase
 * "click" event before navigating.
 */
package app.engagement.list

import android.os.Bundle
import android.view.View
import app.adapter.click.ItemClickBinder
import app.analytics.AnalyticsTracker
import app.data.model.ItemStatus
import app.feed.cell.LikeNotifyItem
import app.feed.model.FeedDraft
import app.util.LogHelper
import app.recycler.items.ListItem
import base.util.ToastUtils
import com.galravan.mdlog.MDLog
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrodor.colombo.feed.view.Activity.FeedDetailsActivity
import com.zenrodor.colombo.user.view.UserProfileActivity
import sg.olaa.chat.R

class FeedEventHook(val fragment: EngagementListFragment, clazz: Class<LikeNotifyItem.LikeNotifyHolder>) :
    ItemClickBinder<LikeNotifyItem.LikeNotifyHolder>(clazz) {

    override fun onItemClick(
        view: View,
        viewHolder: LikeNotifyItem.LikeNotifyHolder,
        position: Int,
        rawModel: ListItem<*>
    ) {
        // The cast assumes this binder is registered only for rows backed by LikeNotifyItem; any
        // other model type throws ClassCastException here.
        val item = rawModel as LikeNotifyItem
        if (view == viewHolder.image) {
            val notifyInfo: FeedDraft = item.notifyData
            val bundle = Bundle()
            bundle.putString("item_id", notifyInfo.user?.id)
            // If user is null, Kotlin's nullable toString() stores the string "null" instead of
            // leaving the key out, unlike item_age below, which stays null.
            bundle.putString("item_gender", notifyInfo.user?.gender.toString())
            bundle.putString("page", "engagement.list")
            bundle.putString("action", "notice.detail")
            // The distance key is added only when a distance exists, so events for rows without
            // one lack the key entirely.
            if (notifyInfo.distance != null) {
                bundle.putString("distance", notifyInfo.distance.toString())
            }
            // fresh is "0" only when autoM is exactly true; false, or a null user or flag, gives
            // "1".
            bundle.putString("fresh", if (notifyInfo.user?.autoM == true) "0" else "1")
            bundle.putString("item_age", notifyInfo.user?.age?.toString())
            bundle.putString("engage_time", System.currentTimeMillis().toString())
            LogHelper.log(
                LogHelper.messageWith(bundle, "engage_type ", "like", "event:", "click"),
                " params: ",
                bundle,
                "FirebaseLog",
                null
            )
            // With no analytics instance the Firebase event is skipped, though the log line above
            // has already been written.
            val firebaseAnalytics: FirebaseAnalytics? = AnalyticsTracker.analytics
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("click", bundle)
            }
            // A deleted post only shows a toast and skips navigation; the click event above has
            // still been sent.
            if (item.notifyData.source === ItemStatus.DELETED) {
                ToastUtils.show(
                    fragment.getString(R.string.feed_deleted),
                    0,
                    false
                )
            } else {
                val activity = fragment.activity
                if (activity != null) {
                    val notifyData = item.notifyData
                    FeedDetailsActivity.start(activity, notifyData.nickname, notifyData.user?.id)
                }
            }
        } else if (view == viewHolder.portrait || view == viewHolder.infoContainer) {
            // Unlike the image branch, page and action are not put into this bundle directly; they
            // are passed to LogHelper.withPageAction when building the log message.
            val notifyInfo: FeedDraft = item.notifyData
            val bundle = Bundle()
            bundle.putString("item_id", notifyInfo.user?.id)
            bundle.putString("item_gender", notifyInfo.user?.gender.toString())
            if (notifyInfo.distance != null) {
                bundle.putString("distance", notifyInfo.distance.toString())
            }
            bundle.putString("fresh", if (notifyInfo.user?.autoM == true) "0" else "1")
            bundle.putString("item_age", notifyInfo.user?.age?.toString())
            bundle.putString("engage_time", System.currentTimeMillis().toString())
            bundle.putString("engage_type ", "like")

            MDLog.e(
                "FirebaseLog",
                LogHelper.message(
                    LogHelper.withPageAction(
                        bundle,
                        "page",
                        "engagement.list",
                        "action",
                        "notice.profile"
                    ), "event:", "click", " params: ", bundle
                ),
                null
            )
            val firebaseAnalytics: FirebaseAnalytics? = AnalyticsTracker.analytics
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("click", bundle)
            }
            val activity = fragment.activity
            if (activity != null) {
                val id = item.notifyData.user?.id
                // Opening a profile needs a user id, so a row without a user logs the event but
                // opens nothing.
                if (id != null) {
                    UserProfileActivity.launch(activity, id, "")
                }
            }
        }
    }

    /**
     * These must be the same views that onItemClick compares against, or clicks on an extra view
     * would do nothing.
     */
    override fun getClickableViews(viewHolder: LikeNotifyItem.LikeNotifyHolder): List<View> {
        return listOf(
            viewHolder.image,
            viewHolder.infoContainer,
            viewHolder.portrait
        )
    }
}
