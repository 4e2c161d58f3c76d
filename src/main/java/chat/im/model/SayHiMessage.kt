/*
 * Gson model for a list of say-hi messages. JSON names are bound by SerializedName, and messages
 * stays null when the key is absent.
 */
package chat.im.model

import com.google.gson.annotations.SerializedName

class SayHiMessage {
    @SerializedName("messages")
    var messages: List<MessagesBean>? = null

    override fun toString(): String {
        return "SayHiMessage(messages=$messages)"
    }

    class MessagesBean {
        /**
         * 是否是特权消息
         */
        fun isPrivileged(): Boolean {
            // True only for the exact string "true" under the key isPrivileged. A null map, a
            // missing key or "TRUE" gives false.
            return extensions?.get("isPrivileged") == "true"
        }

        /**
         * Fields missing from the JSON keep these defaults: an empty id, zero ids and time, and a
         * false robot flag.
         */
        @SerializedName("id")
        var id: String = ""
        @SerializedName("senderId")
        var senderId:Long = 0
        @SerializedName("receiverId")
        var receiverId:Long = 0
        @SerializedName("type")
        var type: String? = null
        @SerializedName("content")
        var content: String? = null
        @SerializedName("createTime")
        var createTime:Long = 0
        @SerializedName("senderIsRobot")
        var senderIsRobot:Boolean = false
        @SerializedName("extensions")
        var extensions: Map<String?, String?>? = null


        override fun toString(): String {
            return "MessagesBean(id='$id', senderId=$senderId, receiverId=$receiverId, type=$type, content=$content, createTime=$createTime, senderIsRobot=$senderIsRobot, extensions=$extensions)"
        }
    }

}
