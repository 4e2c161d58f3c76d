/*
 * Handles taps on visitor cells: a tap on the cell opens that user's profile, and a tap on the
 * chat icon picks a greeting action from the item's relation. Users already greeted get a toast,
 * users who greeted first get a GreetCheckTask built with the greeting cached on the fragment, and
 * all other relations get a say-hi request whose completion RelationUpdater applies to the row.
 * Every tap is first reported through trackEvent(false), while exposures are reported with true by
 * VisitorFragment.trackExposure.
 */
package app.visitor.item

import android.view.View
import android.widget.Toast
import c.A.N
import app.chat.binder.FeedUserItem
import app.chat.binder.GreetCheckTask
import app.chat.binder.GreetHelper
import app.data.model.RelationState
import app.recycler.items.ListItem
import app.adapter.click.ItemClickBinder
import app.base.util.thread.ThreadUtils
import base.util.ToastUtils
import com.zenrodor.colombo.user.view.UserProfileActivity
import sg.olaa.chat.R

class UserCellHandler(val owner: VisitorFragment, viewHolderType: Class<VisitorItem.VisitorViewHolder>) : ItemClickBinder<VisitorItem.VisitorViewHolder>(viewHolderType) {

    override fun onItemClick(view: View, viewHolder: VisitorItem.VisitorViewHolder, position: Int, rawModel: ListItem<*>) {
        if (rawModel is VisitorItem) {
            rawModel.trackEvent(false)
        }
        // Unchecked cast: a model that is not a VisitorItem throws here.
        val targetModel = rawModel as VisitorItem
        if (view == viewHolder.itemView) {
            val activity = owner.getActivity()
            if (activity != null) {
                UserProfileActivity.launch(activity, targetModel.user.id)
            }
        } else if (view == viewHolder.chatIcon) {
            // A greet relation means a hello was already sent, so only a short toast is shown.
            if (targetModel.relation == RelationState.GREET) {
                ToastUtils.show(N.d(R.string.say_hi_already), Toast.LENGTH_SHORT, false)
            } else if (targetModel.relation == RelationState.GREETED_BY) {
                val activity = owner.getActivity()
                if (activity != null) {
                    val remoteUserId = targetModel.user.id
                    // An empty id cannot key the greetings map, so the tap does nothing.
                    if (!remoteUserId.isEmpty()) {
                        // The map is null until GreetingsObserver first delivers, and may lack
                        // this user; in either case the tap is dropped.
                        val greeting = owner.greetings?.get(remoteUserId)
                        if (greeting != null) {
                            ThreadUtils.execute(2, GreetCheckTask(remoteUserId, greeting, activity))
                        }
                    }
                }
            } else {
                // Stranger, chat and unknown relations all reach this branch.
                val activity = owner.getActivity()
                if (activity != null) {
                    // The item's relation is copied onto the user first so that
                    // FeedUserItem.ofUser sees the state shown in the list.
                    targetModel.user.relation = targetModel.relation
                    // RelationUpdater advances the relation and redraws the row once sayHi reports
                    // completion.
                    GreetHelper.sayHi(activity, FeedUserItem.ofUser(targetModel.user), "visitor", RelationUpdater(this, targetModel))
                }
            }
        }
    }

    override fun getClickableViews(viewHolder: VisitorItem.VisitorViewHolder): List<View> {
        return listOf(viewHolder.itemView, viewHolder.chatIcon)
    }
}
