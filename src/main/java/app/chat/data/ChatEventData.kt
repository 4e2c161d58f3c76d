package app.chat.data

import app.chat.model.UserInfo

/**
 * What UserInfoRepository publishes for one uid: the user, the distance to them and when it was
 * fetched (the 5-minute stale check reads timestamp).
 */
class ChatEventData {
    var userInfo: UserInfo? = null
    var timestamp: Long = 0L
    var distance: Double? = null
    var distanceText: String? = null
}
