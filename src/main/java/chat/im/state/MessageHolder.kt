/*
 * Pairs an integer type, default zero, with an optional say-hi bean.
 */
package chat.im.state

import chat.im.model.SayHiMessage.MessagesBean

class MessageHolder{
    public var type:Int=0
    var bean:MessagesBean?=null
}
