/*
 * Mutable holder for a draft's author, display fields and text. Each field starts as null, an
 * empty string or ItemStatus.COMMON.
 */
package app.feed.model

import app.data.model.ItemStatus
import com.zenrodor.framework.domain.User

class FeedDraft {
    var user: User? = null
    var nickname: String? = null
    var avatarUrl: String? = null
    var location: String? = null
    var distance: Double? = null
    var note = ""
    var remark = ""
    var source = ItemStatus.COMMON
}
