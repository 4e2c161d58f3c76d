/*
 * Custom message content: two integer arguments, raw bytes, and a text form of those bytes filled
 * only when converting from Photon; Message2 never maps payload.
 */
package app.im.model

class CustomBody : MessageContent {

    var payload: CustomPayload? = null
    var customData: ByteArray? = null
    var customArg1 = 0
    var customArg2 = 0
    var customDataString: String? = null

    override fun toString(): String {
        return "IMCustomBody(customArg1=$customArg1, customArg2=$customArg2, customData=${customData?.contentToString()}, customDataString=$customDataString)"
    }
}
