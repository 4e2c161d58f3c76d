package app.user.model

import app.data.model.ReviewState
import com.zenrodor.framework.domain.User

/**
 * The author attributes that analytics events carry about a user.
 */
class UserInfo {
    var userId: String? = null
    var gender: User.Gender? = null
    var online = false
    var fresh = false
    var age: Int? = null
    var accountType: ReviewState? = null
    var vip = false
}
