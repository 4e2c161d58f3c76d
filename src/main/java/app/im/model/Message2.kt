/*
 * Converts chat messages between the app's Message2 model and the Photon SDK's PhotonIMMessage.
 * The integer messageType selects which body class is built on each side, and unrecognised values
 * become 0 with no body assigned. For types 1 to 5, both conversions create a fresh body of the
 * chosen type, so a missing or mismatched source body gives an empty one rather than null.
 * fromPhotonMessage also applies a chatType 3 override, copies extra into a new map and derives
 * isMySend from IMModel's current user.
 */
package app.im.model

import app.im2.IMModel
import com.galravan.photon.im.PhotonIMMessage
import com.galravan.photon.im.messagebody.PhotonIMAudioBody
import com.galravan.photon.im.messagebody.PhotonIMCustomBody
import com.galravan.photon.im.messagebody.PhotonIMImageBody
import com.galravan.photon.im.messagebody.PhotonIMTextBody
import com.galravan.photon.im.messagebody.PhotonIMVideoBody

class Message2 {

    var id: String? = null
    var chatWith: String? = null
    var from: String? = null
    var to: String? = null
    var time: Long = 0             //时间戳

    // 1: custom, 2: text, 3: image, 4: audio, 5: video, 0: unknown
    var messageType = 0

    /**
     * Copied unchanged in both directions; this class gives it no meaning.
     */
    var status = 0

    /**
     * Value 3 makes fromPhotonMessage rebuild the message as a custom message, and
     * ImMessageReceiver routes such messages separately.
     */
    var chatType = 0

    /**
     * Never null after fromPhotonMessage, which fills a new LinkedHashMap that is empty when the
     * SDK map is null.
     */
    var extra: MutableMap<String, String>? = null

    /**
     * Its class must match messageType for the conversion to copy its fields; a body of another
     * class fails the as? cast and is replaced by an empty one.
     */
    var body: MessageContent? = null

    /**
     * Set only by fromPhotonMessage; toPhotonMessage does not carry it to the SDK message.
     */
    var isMySend = false

    override fun toString(): String {
        return "IMMessage(id=$id, chatWith=$chatWith, from=$from, to=$to, time=$time, messageType=$messageType, status=$status, chatType=$chatType, extra=$extra, body=$body, isMySend=$isMySend)"
    }

    companion object {

        /**
         * Builds an SDK message by copying ids, parties, time, type, status and chatType, then the
         * body, then extra. Example: messageType 3 with a TextBody attached gives a
         * PhotonIMImageBody whose fields are left unset.
         */
        @JvmStatic
        fun toPhotonMessage(message: Message2): PhotonIMMessage {
            val photonIMMessage = PhotonIMMessage()
            photonIMMessage.id = message.id
            photonIMMessage.chatWith = message.chatWith
            photonIMMessage.from = message.from
            photonIMMessage.to = message.to
            photonIMMessage.time = message.time
            photonIMMessage.messageType = message.messageType
            photonIMMessage.status = message.status
            photonIMMessage.chatType = message.chatType

            when (message.messageType) {
                2 -> {
                    val bodyText = PhotonIMTextBody()
                    photonIMMessage.body = bodyText
                    val body: TextBody? = message.body as? TextBody
                    body?.let {
                        bodyText.content = it.content
                    }
                }
                1 -> {
                    val msgBody: CustomBody? = message.body as? CustomBody
                    val bodyCustom = PhotonIMCustomBody()
                    photonIMMessage.body = bodyCustom
                    msgBody?.let {
                        bodyCustom.arg1 = it.customArg1
                        bodyCustom.arg2 = it.customArg2
                        // customDataString and payload are not written back; only the two
                        // arguments and the raw bytes reach the SDK body.
                        bodyCustom.data = it.customData
                    }
                }
                3 -> {
                    val body: ImageBody? = message.body as? ImageBody
                    val imageBody = PhotonIMImageBody()
                    photonIMMessage.body = imageBody
                    body?.let {
                        imageBody.url = it.fileUrl
                        imageBody.localFile = it.localFile
                        imageBody.thumbUrl = it.thumbUrl
                        imageBody.whRatio = it.whRatio
                    }
                }
                4 -> {
                    val body: AudioBody? = message.body as? AudioBody
                    val audioBody = PhotonIMAudioBody()
                    photonIMMessage.body = audioBody
                    body?.let {
                        audioBody.url = it.fileUrl
                        audioBody.localFile = it.localFile
                        audioBody.audioTime = it.mediaTime
                    }
                }
                5 -> {
                    val body: VideoBody? = message.body as? VideoBody
                    val videoBody = PhotonIMVideoBody()
                    photonIMMessage.body = videoBody
                    body?.let {
                        videoBody.url = it.fileUrl
                        videoBody.localFile = it.localFile
                        videoBody.videoTime = it.mediaTime
                        // Names differ between models: thumbUrl becomes coverUrl and mediaTime
                        // becomes videoTime.
                        videoBody.coverUrl = it.thumbUrl
                        videoBody.whRatio = it.whRatio
                    }
                }
                else -> {
                    // Unknown types are sent as type 0 and no body is assigned to the SDK message.
                    photonIMMessage.messageType = 0
                }
            }
            photonIMMessage.extra = message.extra
            return photonIMMessage
        }



        /**
         * Builds the app model from an SDK message. messageType is set inside each branch instead
         * of being copied, so any value outside 1 to 5 becomes 0 and body stays null; the chatType
         * 3 override runs after the switch and takes precedence over it.
         */
        @JvmStatic
        fun fromPhotonMessage(photonIMMessage: PhotonIMMessage): Message2 {
            val message = Message2()
            message.id = photonIMMessage.id
            message.chatWith = photonIMMessage.chatWith
            message.from = photonIMMessage.from
            message.to = photonIMMessage.to
            message.time = photonIMMessage.time
            message.status = photonIMMessage.status
            message.chatType = photonIMMessage.chatType
            when (photonIMMessage.messageType) {
                2 -> {
                    message.messageType = 2
                    //类型 TEXT
                    val body: PhotonIMTextBody? = photonIMMessage.body as? PhotonIMTextBody
                    val textBody = TextBody()
                    message.body = textBody
                    body?.let {
                        textBody.content = it.content
                    }
                }
                1 -> {
                    message.messageType = 1
                    //CUSTOM 消息
                    val body: PhotonIMCustomBody? = photonIMMessage.body as? PhotonIMCustomBody
                    val customBody = CustomBody()
                    message.body = customBody
                    body?.let {
                        customBody.customArg1 = it.arg1
                        customBody.customArg2 = it.arg2
                        customBody.customData = it.data
                        // Kotlin's String(ByteArray) decodes with UTF-8; null data leaves
                        // customDataString null.
                        customBody.customData?.let { customData ->
                            customBody.customDataString = String(customData)
                        }
                    }
                }
                3 -> {
                    message.messageType = 3
                    //IMAGE, 图片
                    val body: PhotonIMImageBody? = photonIMMessage.body as? PhotonIMImageBody
                    val imageBody = ImageBody()
                    message.body = imageBody

                    body?.let {
                        imageBody.fileUrl = it.url
                        imageBody.localFile = it.localFile
                        imageBody.thumbUrl = it.thumbUrl
                        imageBody.whRatio = it.whRatio
                    }
                }
                4 -> {
                    message.messageType = 4
                    //AUDIO, 音频
                    val body: PhotonIMAudioBody? = photonIMMessage.body as? PhotonIMAudioBody
                    val audioBody = AudioBody()
                    message.body = audioBody
                    body?.let {
                        audioBody.fileUrl = it.url
                        audioBody.localFile = it.localFile
                        audioBody.mediaTime = it.audioTime
                    }
                }
                5 -> {
                    message.messageType = 5
                    //VIDEO, 视频
                    val body: PhotonIMVideoBody? = photonIMMessage.body as? PhotonIMVideoBody
                    val videoBody = VideoBody()
                    message.body = videoBody
                    body?.let {
                        videoBody.fileUrl = it.url
                        videoBody.localFile = it.localFile
                        videoBody.mediaTime = it.videoTime
                        videoBody.thumbUrl = it.coverUrl
                        videoBody.whRatio = it.whRatio
                    }
                }
                else -> {
                    // UNKNOWN 未知
                    message.messageType = 0
                }
            }

            // chatType 3 的消息一律按自定义消息解析
            if (message.chatType == 3) {
                // Replaces whatever body the switch built. Example: chatType 3 with messageType 2
                // ends as type 1 with an empty CustomBody, because the text body fails the as?
                // cast. This is why ImMessageReceiver's cast to CustomBody for chatType 3 cannot
                // fail.
                message.messageType = 1
                val body: PhotonIMCustomBody? = photonIMMessage.body as? PhotonIMCustomBody
                val customBody = CustomBody()
                message.body = customBody
                body?.let {
                    customBody.customArg1 = it.arg1
                    customBody.customArg2 = it.arg2
                    customBody.customData = it.data
                    customBody.customData?.let { customData ->
                        customBody.customDataString = String(customData)
                    }
                }
            }

            // A fresh LinkedHashMap keeps the SDK map's iteration order and guarantees the type
            // ImMessageReceiver's as? cast expects when it adds the audio status entry.
            val map = java.util.LinkedHashMap<String, String>()
            message.extra = map
            photonIMMessage.extra?.forEach {
                map[it.key] = it.value
            }

            // The sender must equal the current user exactly.
            // A null sender gives false.
            message.isMySend = message.from?.equals(IMModel.instance.currentUserId) == true
            return message
        }
    }
}
