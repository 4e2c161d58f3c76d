/*
 * Routes clicks on a row of FeedLikesFragment. Tapping the row opens the user's profile and logs a
 * click using the fragment's buildParams. Tapping the chat icon depends on the row's relation: it
 * shows a toast, starts a greet check with the stored greeting, or sends a feed greeting whose
 * completion advances the relation through RelationAdvancer.
 */
package app.feed.image

import android.view.View
import android.widget.Toast
import app.adapter.click.ItemClickBinder
import app.analytics.AnalyticsTracker
import app.chat.binder.FeedUserItem
import app.chat.binder.GreetCheckTask
import app.chat.binder.GreetHelper
import app.data.model.RelationState
import app.feed.like.LikeUserItem
import app.feed.like.LikeUserItem.LikeUserViewHolder
import app.recycler.items.ListItem
import common.util.DisplayUtils
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.user.view.UserProfileActivity
import app.base.util.thread.ThreadUtils
import base.util.ToastUtils
import app.resources.strings2.util.CollectionUtils
import app.util.LogHelper
import sg.olaa.chat.R

class LikeItemClickModel(
    val fragment: FeedLikesFragment,
    holderClass: Class<LikeUserViewHolder>?
) : ItemClickBinder<LikeUserViewHolder>(holderClass) {

    override fun onItemClick(
        view: View,
        viewHolder: LikeUserViewHolder,
        variant: Int,
        rawModel: ListItem<*>
    ) {
        // The cast assumes that rows bound to LikeUserViewHolder carry a LikeUserItem; any other
        // model here would throw.
        val like = rawModel as LikeUserItem
        if (view == viewHolder.rootLayout) {
            // Without an activity, such as after the fragment is detached, the profile does not
            // open and no click is logged.
            val activity = fragment.getActivity()
            if (activity != null) {
                UserProfileActivity.launch(activity, like.user.userId)
                val bundle = fragment.buildParams(like, like.user, like.distance)
                MDLog.e(
                    "FirebaseLog", LogHelper.concat("event:", "click", " params: ", bundle)
                )
                AnalyticsTracker.analytics
                    ?.logEvent("click", bundle)
            }

            return
        } else if (view == viewHolder.chatIcon) {
            if (like.relation === RelationState.GREET) {
                ToastUtils.show(DisplayUtils.getString(R.string.say_hi_already), Toast.LENGTH_SHORT, false)
                return
            } else if (like.relation === RelationState.GREETED_BY) {
                val activity = fragment.getActivity()
                if (activity != null) {
                    val uid = like.user.userId
                    if (!uid.isEmpty()) {
                        // The greet check runs only when the user id is non-empty and userInfoMap
                        // holds a greeting for it; otherwise the tap does nothing.
                        if (fragment.userInfoMap != null && fragment.userInfoMap!!
                                .get(uid) != null
                        ) {
                            val greeting = fragment.userInfoMap!!
                                .get(uid)!!
                            ThreadUtils.post(2, GreetCheckTask(uid, greeting, activity))
                        }
                    }
                }
            } else {
                // STRANGER, CHAT and unknown relations all reach this branch and send a greeting
                // tagged moments_like with the fragment's feed id; RelationAdvancer updates the
                // row when it finishes.
                val activity = fragment.getActivity()
                if (activity != null) {
                    GreetHelper.sendFeedGreet(
                        activity,
                        FeedUserItem.ofFeedUser(like.user),
                        RelationAdvancer(this, like),
                        true,
                        "moments_like",
                        fragment.feedId,
                        ""
                    )
                }
            }
        }
}

    /**
     * Only these two views are clickable, which is why onItemClick checks for just the root layout
     * and the chat icon.
     */
    override fun getClickableViews(viewHolder: LikeUserViewHolder): MutableList<View> {
        return CollectionUtils.listOf(viewHolder.rootLayout, viewHolder.chatIcon)
    }
}
