/*
 * Closes the flash unlock card when its close button is tapped, by removing every view from the
 * activity container that holds it, but only while the card allows dismissal.
 */
package app.flash.header

import android.view.View
import android.widget.FrameLayout
import app.chat.list.FlashDismissListener
import app.graphql.ResourceIds

internal class DismissClickListener constructor(private val flashView: FlashUnlockView) : View.OnClickListener {
    override fun onClick(view: View?) {
        // canDismiss is false while the enter animation runs, so taps during it do nothing. A null
        // dismissLister also makes the tap a no-op.
        if (flashView.canDismiss) {
            val listener = flashView.dismissLister
            if (listener != null) {
                ((listener as FlashDismissListener).owner.activity
                    .findCachedViewById(ResourceIds.chat_flash_unlock_container) as FrameLayout)
                    .removeAllViews()
            }
        }
    }
}
