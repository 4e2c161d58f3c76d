/*
 * Clickable span for interest tags on the profile edit screen. It draws in the link color with no
 * underline.
 */
package app.profile.birthday

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zenrodor.colombo.user.view.EditProfileActivity
import com.zenrodor.framework.domain.OlaaTag

class InterestTagSpan(private val activity: EditProfileActivity) : ClickableSpan() {
    override fun onClick(v: View) {
        // The clicked view's tag holds the item's position. An item is removed only when interests
        // is a mutable list, and the tag row is then redrawn from likeTags.
        val index = v.tag as Int
        if (activity.currentUser!!.interests is MutableList<*>) {
            (activity.currentUser!!.interests as MutableList<OlaaTag>).removeAt(index)
            activity.renderTags(activity.currentUser!!.likeTags)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }

}
