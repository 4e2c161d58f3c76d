/*
 * After a say-hi request completes, advances the visitor item's relation by one step and redraws
 * that row. The new relation is copied onto the item's user and the row is updated through the
 * cell handler's fragment adapter.
 */
package app.visitor.item

import app.chat.im.RefreshCallback
import app.data.model.RelationState

class RelationUpdater(val cellHandler: UserCellHandler, val item: VisitorItem) : RefreshCallback {

    override fun onFinished() {
        // Stranger becomes greet and greeted-by becomes chat; every other state stays unchanged,
        // and a new RelationState constant would need its own branch.
        item.relation = when (item.relation) {
            RelationState.STRANGER -> RelationState.GREET
            RelationState.GREETED_BY -> RelationState.CHAT
            RelationState.GREET -> RelationState.GREET
            RelationState.CHAT -> RelationState.CHAT
            RelationState.`$UNKNOWN` -> RelationState.`$UNKNOWN`
        }
        item.user.relation = item.relation
        cellHandler.owner.adapter.update(item)
    }
}
