package app.chat.data

import app.sayhi.model.SayHiTitleDetail
import com.zenrodor.framework.domain.User

/** Title info of a say-hi chat (SayHiQuery): the reply guide and the other user. */
class ChatState {
    var detail: SayHiTitleDetail? = null
    var user: User? = null
}
