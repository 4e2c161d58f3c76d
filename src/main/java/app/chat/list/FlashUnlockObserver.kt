/*
 * Rebuilds the flash unlock banner each time a UserProfile is observed. The container is cleared
 * first, so only one banner remains, and then a new view bound to the profile's id gets a dismiss
 * listener and is added.
 */
package app.chat.list

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.flash.header.FlashUnlockView
import app.graphql.ResourceIds
import user.profile.UserProfile
import com.zenrodor.colombo.chat.view.ChatActivity

class FlashUnlockObserver<T>(val activity: ChatActivity) : Observer<T> {

    override fun onChanged(profile: T) {
        val unlockProfile = profile as UserProfile
        (activity.findCachedViewById(ResourceIds.chat_flash_unlock_container) as FrameLayout)
            .removeAllViews()
        val view = FlashUnlockView(activity)
        view.bindUnlockData(unlockProfile.id, unlockProfile)
        view.dismissLister = FlashDismissListener(this)
        (activity.findCachedViewById(ResourceIds.chat_flash_unlock_container) as FrameLayout).addView(view)
        // The view is posted to rather than animated directly, so the animation runs on a later UI
        // pass after the view is added.
        view.post(FlashPostRunnable(view))
    }
}
