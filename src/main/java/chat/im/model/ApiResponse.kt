/*
 * Holds a nullable result code and message, both null until set.
 */
package chat.im.model

class ApiResponse {
    var code: Int? = null
    var msg: String? = null

}
