package com.zenrodor.colombo.chat

/**
 * Posted by UploadModel once a message's media is uploaded; the open chat puts the url on the
 * message with this id.
 */
class MessageUploadEvent {
    var messageId: String? = null
    var url: String? = null
    var type: Int = 0
}
