/*
 * Callback passed with a feed greeting sent from a liked-by row: when it finishes, STRANGER moves
 * to GREET and GREETED_BY to CHAT, the other states stay, and the row is redrawn through the
 * fragment's adapter.
 */
package app.feed.image

import app.chat.im.RefreshCallback
import app.data.model.RelationState
import app.feed.like.LikeUserItem

class RelationAdvancer(
    private val owner: LikeItemClickModel,
    private val like: LikeUserItem
) : RefreshCallback {

    override fun onFinished() {
        // A greeting was sent: move the relation one step forward.
        like.relation = when (like.relation) {
            RelationState.STRANGER -> RelationState.GREET
            RelationState.GREET -> RelationState.GREET
            RelationState.GREETED_BY -> RelationState.CHAT
            RelationState.CHAT -> RelationState.CHAT
            RelationState.`$UNKNOWN` -> RelationState.`$UNKNOWN`
        }

        owner.fragment.adapter.updateItem(like)
    }
}
