/*
 * Click listener for the fragment's greet action. It reads the cell item at the fragment's current
 * position. Unless that user was already greeted, it calls GreetHelper.sayHi with the user's
 * profile, a source label and a callback that ignores completion.
 */
package app.explore.nearby

import android.view.View
import app.chat.binder.FeedUserItem
import app.chat.binder.GreetHelper
import app.data.model.RelationState
import app.nearby.ui.NearbyCellItem
import base.util.ToastUtils
import sg.olaa.chat.R

class GreetClickListener(val nearbyFragmentRef: NearbyFragment) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        val model = nearbyFragmentRef.adapter.getModel(nearbyFragmentRef.position)
        val position = nearbyFragmentRef.position
        // A null model, or any model that is not a NearbyCellItem, does nothing.
        if (model != null && model is NearbyCellItem) {
            nearbyFragmentRef.activity?.let {
                if (model.nearbyUser.type === RelationState.GREET) {
                    ToastUtils.showResource(R.string.say_hi_already, false)
                    return
                }
                // The source is "explore" when the channel key is empty, otherwise "explore_" plus
                // the key, e.g. "explore_new" for key "new".
                GreetHelper.sayHi(it,
                        FeedUserItem.ofProfile(model.nearbyUser),
                        if (nearbyFragmentRef.getChannelKey()
                                        .isEmpty()
                        ) "explore" else "explore_${nearbyFragmentRef.getChannelKey()}",
                        EmptyCallback()
                )
            }
        }
    }
}
