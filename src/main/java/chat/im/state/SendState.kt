/*
 * Carries a count and messages; SendCallback fills count and message.
 */
package chat.im.state

import app.im.model.Message2

class SendState{
    var count:Int=0
    var messages:List<Message2>?=null
    var message:Message2?=null
}
