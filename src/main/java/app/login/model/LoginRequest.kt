/*
 * Holds an error code, an optional message and a uid that starts null.
 */
package app.login.model

class LoginRequest(
    errorCode: Int,
    message: String? = null,
    authType: String? = null,
    code: String? = null
) {
    var errorCode: Int? = errorCode
    var message: String? = message
    var uid: String? = null
}
