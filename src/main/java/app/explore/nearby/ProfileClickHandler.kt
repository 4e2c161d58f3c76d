/*
 * Routes clicks on a nearby user cell through ItemClickBinder. The name/age, distance and tags
 * areas log a profile_item event and open the user's profile. The thumbnail also opens the
 * profile, but it logs a generic click event with page and action added. The VIP badge either
 * shows an already-purchased toast or opens the VIP purchase flow. Each branch that starts an
 * activity first checks that the fragment still has one.
 */
package app.explore.nearby

import android.view.View
import android.widget.Toast
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.user.view.UserProfileActivity
import app.account.AccountManager
import app.adapter.click.ItemClickBinder
import app.analytics.AnalyticsTracker
import app.data.model.ChatEntrySource
import app.nearby.ui.NearbyCellItem
import app.recycler.items.ListItem
import app.res.PayManager
import common.util.DisplayUtils as ResourceUtils
import base.util.ToastUtils
import sg.olaa.chat.R

class ProfileClickHandler(val nearbyFragmentRef: NearbyFragment,
                          holderClass: Class<NearbyCellItem.NearbyCellViewHolder>) :
    ItemClickBinder<NearbyCellItem.NearbyCellViewHolder>(holderClass) {
    override fun onItemClick(view: View, viewHolder: NearbyCellItem.NearbyCellViewHolder, position: Int, rawModel: ListItem<*>) {
        // The model must be a NearbyCellItem; any other type throws ClassCastException here,
        // before any view is checked.
        val item = rawModel as NearbyCellItem
        if (view == viewHolder.nameAgeLayout || view == viewHolder.distanceLayout || view == viewHolder.tagsLayout) {
            nearbyFragmentRef.run {
                activity?.let {
                    // The source label is "explore_" plus the channel key, or plain "explore" when
                    // the key is empty.
                    val params = item.buildBundle(if (getChannelKey()
                                            .isNotEmpty()
                    ) "explore_${getChannelKey()}" else "explore")
                    MDLog.e("FirebaseLog", "event:profile_item params: $params", null)
                    AnalyticsTracker.firebaseAnalytics?.logEvent("profile_item", params)
                    UserProfileActivity.launcher.launch(it, item.nearbyUser.id)
                }
            }
        } else if (view == viewHolder.vipView) {
            // With no signed-in user nothing happens; a VIP user gets a toast, and anyone else is
            // sent to the VIP purchase flow.
            AccountManager.getInstance().user?.let {
                if (it.isVip) {
                    ToastUtils.show(ResourceUtils.getString(R.string.word_already_purchased), Toast.LENGTH_SHORT, false)
                } else {
                    nearbyFragmentRef.activity?.let {
                        PayManager.openCommodityType(ChatEntrySource.VIP, it, PayManager.PaySource.VIP_LOGO)
                    }
                }
            }
        } else if (view == viewHolder.thumbLayout) {
            nearbyFragmentRef.run {
                activity?.let {
                    val params = item.buildBundle(if (getChannelKey()
                                            .isNotEmpty()
                    ) "explore_${getChannelKey()}" else "explore")
                    // Unlike the source label, page always includes the key, so an empty key gives
                    // "explore." and key "new" gives "explore.new".
                    params.putString("page", "explore.${getChannelKey()}")
                    params.putString("action", "pic.profile")
                    MDLog.e("FirebaseLog", "event:click params: $params", null)
                    AnalyticsTracker.firebaseAnalytics?.logEvent("click", params)
                    UserProfileActivity.launcher.launch(it, item.nearbyUser.id)
                }
            }
        }
    }

    override fun getClickableViews(viewHolder: NearbyCellItem.NearbyCellViewHolder): List<View> {
        return mutableListOf(viewHolder.nameAgeLayout,
                viewHolder.distanceLayout,
                viewHolder.vipView,
                viewHolder.tagsLayout,
                viewHolder.thumbLayout
        )
    }
}
