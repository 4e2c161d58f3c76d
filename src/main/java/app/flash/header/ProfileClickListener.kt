/*
 * Opens the shown user's profile when the details text is tapped, then removes the card by
 * clearing the activity container that holds it.
 */
package app.flash.header

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.chat.list.FlashDismissListener
import app.graphql.ResourceIds
import com.zenrodor.colombo.user.view.UserProfileActivity

internal class ProfileClickListener constructor(private val flashView: FlashUnlockView) : View.OnClickListener {
    override fun onClick(view: View?) {
        val context = flashView.context
        // A context that is not itself an Activity, such as a wrapper, skips opening the profile
        // but still dismisses the card.
        val activity = context as? Activity
        if (activity != null) {
            UserProfileActivity.start(activity, flashView.uid)
        }
        // Unlike the close button, this ignores canDismiss, so the card is removed even
        // mid-animation. The cast requires a FlashDismissListener.
        val listener = flashView.dismissLister
        if (listener != null) {
            ((listener as FlashDismissListener).owner.activity
                .findCachedViewById(ResourceIds.chat_flash_unlock_container) as FrameLayout)
                .removeAllViews()
        }
    }
}
