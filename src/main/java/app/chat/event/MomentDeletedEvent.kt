package app.chat.event

/**
 * Posted when a post is gone (deleted or taken down after a report): type is the kind of post
 * ("MOMENT"), momentId its id.
 */
class MomentDeletedEvent {
    var type: String? = null
    var momentId: String? = null
}
