package app.chat.event

/**
 * Posted once a report has gone through. remoteId is the id of what was reported and reportType
 * its kind; the feed lists read them as momentId and type and drop the moment when type is
 * "MOMENT".
 */
class MomentDeletedEvent {
    var remoteId: String? = null
    var reportType: String? = null

    val momentId: String?
        get() = remoteId
    val type: String?
        get() = reportType
}
