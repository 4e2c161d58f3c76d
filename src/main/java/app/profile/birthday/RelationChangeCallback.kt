/*
 * Runs after a greeting finishes. It moves the shown user's relation forward and rebinds the
 * say-hi button to the updated user.
 */
package app.profile.birthday

import androidx.fragment.app.FragmentActivity
import app.chat.im.RefreshCallback
import app.data.model.RelationState
import com.zenrodor.framework.domain.User

internal class RelationChangeCallback(
    private val user: User,
    activity: FragmentActivity,
    private val owner: SayHiClickListener,
) : RefreshCallback {

    override fun onFinished() {
        // STRANGER becomes GREET and GREETED_BY becomes CHAT. GREET, CHAT and unknown stay the
        // same, so a second call changes nothing.
        user.relation = when (user.relation) {
            RelationState.STRANGER -> RelationState.GREET
            RelationState.GREET -> RelationState.GREET
            RelationState.GREETED_BY -> RelationState.CHAT
            RelationState.CHAT -> RelationState.CHAT
            RelationState.`$UNKNOWN` -> RelationState.`$UNKNOWN`
        }
        owner.owner.userFragment.sayHiButton.bindUser(user)
    }
}
